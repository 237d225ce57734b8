package album.storage;

import e.a.b0;
import e.a.f0.o;
import e.a.p;

import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.List;

/**
 * Creates one AlbumRecord keyed by albumId, then sets its name.
 */
public class InsertTransaction implements p.a_2 {
  public final long albumId;
  public final String name;

  @Override
  public void a(p realm) {
    // Boxed because the primary key is passed as an object.
    Long primaryKey = albumId;
    realm.b();

    // 以 albumId 为主键创建记录，再写入名称
    List<String> excludeFields = Collections.emptyList();
    Table table = realm.j_2.c(AlbumRecord.class);
    o mediator = realm.b.j;
    UncheckedRow row = OsObject.createWithPrimaryKey(table, primaryKey);
    b0 schema = realm.j_2;
    schema.a();
    // The new row must be wrapped as an AlbumRecord before its name can be set.
    mediator.h(AlbumRecord.class, realm, row, schema.f.a(AlbumRecord.class), true, excludeFields).setName(name);
  }

  public InsertTransaction(AlbumStorage storage, long albumId, String name) {
    this.albumId = albumId;
    this.name = name;
  }
}
