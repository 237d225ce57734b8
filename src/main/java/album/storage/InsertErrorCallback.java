package album.storage;

import e.a.p;

import i.a.a_2;

/**
 * Logs only the failure message; the failed insert is not retried.
 */
public class InsertErrorCallback implements p.a_2.a_3 {

  @Override
  public void a(Throwable error) {
    a_2.d.h("insert fail %s", error.getMessage());
  }

  public InsertErrorCallback(AlbumStorage storage) {
  }
}
