package album.viewmodel;

import a.m.p;
import a.m.x;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class SearchViewModel extends x {
  public String keyword;
  /**
   * Search asks for up to 100 albums per page, starting at page 1.
   */
  public int pageSize = 100;
  public int page = 1;

  public p<List<Album>> albums = new p<>();
  public p<String> error = new p<>();

  public SearchViewModel() {
    new p<>();
  }

  @Override
  public void a() {

  }
}
