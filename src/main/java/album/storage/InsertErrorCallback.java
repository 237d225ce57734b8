/*
 * Logs a warning with the failure message when a Realm insert transaction fails, and posts
 * nothing.
 */
package album.storage;

import io.realm.Realm;

import timber.log.Timber;

public class InsertErrorCallback implements Realm.Transaction.OnError {

  @Override
  public void onError(Throwable error) {
    Timber.w("insert fail %s", error.getMessage());
  }

  public InsertErrorCallback(AlbumStoreViewModel storage) {
  }
}
