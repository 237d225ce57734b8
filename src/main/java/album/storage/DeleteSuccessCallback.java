package album.storage;

import e.a.p;

import i.a.a_2;

/**
 * Logs the album id once the delete transaction succeeds.
 */
public class DeleteSuccessCallback implements p.a_2.b_2 {
  public final long albumId;

  @Override
  public void onSuccess() {
    a_2.d.d("delete success " + albumId);
  }

  public DeleteSuccessCallback(AlbumStorage storage, long albumId) {
    this.albumId = albumId;
  }
}
