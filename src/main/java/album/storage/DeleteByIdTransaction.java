package album.storage;

import io.realm.Realm;

/**
 * Runs inside a transaction and removes one record matching albumId.
 */
public class DeleteByIdTransaction implements Realm.Transaction {
  public final long albumId;

  @Override
  public void execute(Realm realm) {
    // 删除查询结果中的第一条记录
    realm.where(AlbumRecord.class).equalTo("mAlbumId", albumId).findAll().deleteFirstFromRealm();
  }

  public DeleteByIdTransaction(AlbumStoreViewModel storage, long albumId) {
    this.albumId = albumId;
  }
}
