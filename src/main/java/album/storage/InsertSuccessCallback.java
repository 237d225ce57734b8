package album.storage;

import e.a.p;

import i.a.a_2;

/**
 * Logs the album name after the insert transaction succeeds.
 */
public class InsertSuccessCallback implements p.a_2.b_2 {
  public final String name;

  @Override
  public void onSuccess() {
    a_2.d.d("insert success " + name);
  }

  public InsertSuccessCallback(AlbumStorage storage, String name) {
    this.name = name;
  }
}
