// Stand-in for the Ximalaya open SDK: a list of tracks as the player holds it (tracks may be null: no list).
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class CommonTrackList<T extends Track> {
  private final List<T> tracks;
  private final int totalPage;

  public CommonTrackList() {
    this(null, 0);
  }

  public CommonTrackList(List<T> tracks, int totalPage) {
    this.tracks = tracks;
    this.totalPage = totalPage;
  }

  /** The list itself (mutable), not a copy. */
  public List<T> getTracks() {
    return tracks;
  }

  public int getTotalPage() {
    return totalPage;
  }
}
