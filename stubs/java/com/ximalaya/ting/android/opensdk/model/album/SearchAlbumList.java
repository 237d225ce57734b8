// Stand-in for the Ximalaya open SDK: one page of found albums, answer of CommonRequest.getSearchedAlbums.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class SearchAlbumList {
  private final List<Album> albums;

  public SearchAlbumList(List<Album> albums) {
    this.albums = albums;
  }

  public List<Album> getAlbums() {
    return albums;
  }
}
