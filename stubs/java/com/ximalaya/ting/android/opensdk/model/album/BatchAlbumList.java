// Stand-in for the Ximalaya open SDK: albums asked for by id, answer of CommonRequest.getBatch.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class BatchAlbumList {
  private final List<Album> albums;

  public BatchAlbumList(List<Album> albums) {
    this.albums = albums;
  }

  public List<Album> getAlbums() {
    return albums;
  }
}
