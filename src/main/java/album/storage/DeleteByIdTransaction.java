package album.storage;

import e.a.m;
import e.a.p;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;

/**
 * Runs inside a transaction and removes one record matching albumId.
 */
public class DeleteByIdTransaction implements p.a_2 {
  public final long albumId;

  @Override
  public void a(p realm) {
    realm.b();

    RealmQuery<AlbumRecord> query = new RealmQuery<>(realm, AlbumRecord.class);
    query.b("mAlbumId", albumId);
    m results = query.c();
    // 删除查询结果中的第一条记录
    if (!results.a.f()) {
      throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }
    OsResults.nativeDeleteFirst(results.d.a);
  }

  public DeleteByIdTransaction(AlbumStorage storage, long albumId) {
    this.albumId = albumId;
  }
}
