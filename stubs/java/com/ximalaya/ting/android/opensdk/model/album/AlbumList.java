// Stand-in for the Ximalaya open SDK: one page of albums, answer of CommonRequest.getAlbumList.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class AlbumList {
  private final List<Album> albums;
  private final int currentPage;
  private final int totalPage;
  private final int totalCount;
  private final String tagName;

  public AlbumList(List<Album> albums, int currentPage, int totalPage, int totalCount, String tagName) {
    this.albums = albums;
    this.currentPage = currentPage;
    this.totalPage = totalPage;
    this.totalCount = totalCount;
    this.tagName = tagName;
  }

  public List<Album> getAlbums() {
    return albums;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getTotalPage() {
    return totalPage;
  }

  public int getTotalCount() {
    return totalCount;
  }

  /** The requested tag_name, null when none was given. */
  public String getTagName() {
    return tagName;
  }
}
