/*
 * Logs a warning with the failure message when a Realm delete transaction fails, and posts
 * nothing.
 */
package album.storage;

import io.realm.Realm;

import timber.log.Timber;

public class DeleteErrorCallback implements Realm.Transaction.OnError {

  @Override
  public void onError(Throwable error) {
    Timber.w("delete fail %s", error.getMessage());
  }

  public DeleteErrorCallback(AlbumStoreViewModel storage) {
  }
}
