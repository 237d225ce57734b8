/*
 * Realm write transaction that finds AlbumRecord rows whose mAlbumId equals the given id and
 * deletes the first match. Because mAlbumId is the primary key, at most one row can match.
 */
package album.storage;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

public class DeleteByIdTransaction implements Realm.Transaction {
  public final long albumId;

  @Override
  public void execute(Realm realm) {

    RealmQuery<AlbumRecord> query = realm.where(AlbumRecord.class);
    query.equalTo("mAlbumId", albumId);
    RealmResults<AlbumRecord> results = query.findAll();
    // 删除查询结果中的第一条记录
    if (!realm.isInTransaction()) {
      // The guard stops a delete from running when no write transaction is open.
      throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }
    results.deleteFirstFromRealm();
  }

  public DeleteByIdTransaction(AlbumStoreViewModel storage, long albumId) {
    this.albumId = albumId;
  }
}
