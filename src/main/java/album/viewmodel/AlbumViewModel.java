package album.viewmodel;

import a.m.p;
import a.m.x;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public class AlbumViewModel extends x {
  public p<String> errorMessage = new p<>();
  public p<Album> album = new p<>();
  /**
   * Starts at -1 until an album id is assigned.
   */
  public long albumId = -1;
}
