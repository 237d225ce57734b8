package album.storage;

import e.a.p;

import i.a.a_2;

/**
 * Logs only the message of a failed delete; nothing is retried.
 */
public class DeleteErrorCallback implements p.a_2.a_3 {

  @Override
  public void a(Throwable error) {
    a_2.d.h("delete fail %s", error.getMessage());
  }

  public DeleteErrorCallback(AlbumStorage storage) {
  }
}
