// Stand-in for the Ximalaya open SDK: one page of an album's tracks, answer of CommonRequest.getTracks.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class TrackList extends CommonTrackList<Track> {
  public TrackList(List<Track> tracks, int totalPage) {
    super(tracks, totalPage);
  }
}
