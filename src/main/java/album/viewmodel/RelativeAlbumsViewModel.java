package album.viewmodel;

import a.m.p;
import a.m.x;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class RelativeAlbumsViewModel extends x {
  public p<List<Album>> relatedAlbums = new p<>();
  public p<String> error = new p<>();
  /**
   * Set before requesting; RelativeAlbumsCallback logs it with each result.
   */
  public long trackId;
}
