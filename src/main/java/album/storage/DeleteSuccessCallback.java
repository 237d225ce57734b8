/*
 * Logs the album id at debug level once a Realm delete transaction succeeds. The id is fixed when
 * the callback is built.
 */
package album.storage;

import io.realm.Realm;

import timber.log.Timber;

public class DeleteSuccessCallback implements Realm.Transaction.OnSuccess {
  public final long albumId;

  @Override
  public void onSuccess() {
    Timber.d("delete success " + albumId);
  }

  public DeleteSuccessCallback(AlbumStoreViewModel storage, long albumId) {
    this.albumId = albumId;
  }
}
