/*
 * One Realm instance is opened when the view model is built and closed in onCleared. Each change
 * passes Realm's async executor a transaction object and its success and error callbacks. Callers
 * query stored records through the public realm field.
 */
package album.storage;

import androidx.lifecycle.ViewModel;

import io.realm.Realm;

/**
 * Stores and removes favourite albums; each change runs as an asynchronous transaction.
 */
public class AlbumStoreViewModel extends ViewModel {
  public Realm realm = Realm.getDefaultInstance();

  public void insert(long albumId, String name) {
    realm.executeTransactionAsync(new InsertTransaction(this, albumId, name),
        new InsertSuccessCallback(this, name), new InsertErrorCallback(this));
  }

  public void delete(long albumId) {
    realm.executeTransactionAsync(new DeleteByIdTransaction(this, albumId),
        new DeleteSuccessCallback(this, albumId), new DeleteErrorCallback(this));
  }

  @Override
  protected void onCleared() {
    realm.close();
  }
}
