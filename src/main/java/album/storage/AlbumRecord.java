package album.storage;

import e.a.x;

/**
 * Stored album entry, written by InsertTransaction with albumId as primary key.
 */
public class AlbumRecord extends x {

  public AlbumRecord() {

  }

  public long getId() {
    return 0;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String name;


}
