/*
 * Logs the album name at debug level once a Realm insert transaction succeeds. The name is fixed
 * when the callback is built.
 */
package album.storage;

import io.realm.Realm;

import timber.log.Timber;

public class InsertSuccessCallback implements Realm.Transaction.OnSuccess {
  public final String name;

  @Override
  public void onSuccess() {
    Timber.d("insert success " + name);
  }

  public InsertSuccessCallback(AlbumStoreViewModel storage, String name) {
    this.name = name;
  }
}
