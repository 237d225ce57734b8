/*
 * Holds one album-list query (tagName, calcDimension, pageSize) together with the albums fetched
 * so far and its paging counters. Each option combination therefore keeps its own results.
 */
package album.viewmodel;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

public class AlbumFilter {
  public String tagName;
  public String calcDimension;
  public int pageSize;

  public List<Album> albums;

  public int totalPage;
  public int totalCount;
  public int currentPage;

  public AlbumFilter(String tagName, String calcDimension, int pageSize) {
    this.tagName = tagName;
    this.calcDimension = calcDimension;
    this.pageSize = pageSize;
    this.albums = new ArrayList<>();
    this.totalPage = 0;
    this.totalCount = 0;
    // With currentPage at 0, the loader requests page 1.
    this.currentPage = 0;
  }
}
