/*
 * Realm-stored album row whose primary key mAlbumId must be unique, holding an editable name.
 */
package album.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AlbumRecord extends RealmObject {

  public AlbumRecord() {

  }

  /**
   * The delete query looks up this field by the literal name "mAlbumId", so renaming it breaks
   * that query.
   */
  @PrimaryKey
  public long mAlbumId;

  public long getId() {
    return mAlbumId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String name;


}
