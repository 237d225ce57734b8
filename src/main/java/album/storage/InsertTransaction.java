package album.storage;

import io.realm.Realm;

/**
 * Creates one AlbumRecord keyed by albumId, then sets its name.
 */
public class InsertTransaction implements Realm.Transaction {
  public final long albumId;
  public final String name;

  @Override
  public void execute(Realm realm) {
    // Boxed because the primary key is passed as an object.
    Long primaryKey = albumId;

    // 以 albumId 为主键创建记录，再写入名称
    // The new row must be wrapped as an AlbumRecord before its name can be set.
    realm.createObject(AlbumRecord.class, primaryKey).setName(name);
  }

  public InsertTransaction(AlbumStoreViewModel storage, long albumId, String name) {
    this.albumId = albumId;
    this.name = name;
  }
}
