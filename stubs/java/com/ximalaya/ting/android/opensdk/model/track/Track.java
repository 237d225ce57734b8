// Stand-in for the Ximalaya open SDK: one track of an album (equal by id, see PlayableModel).
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
  private final String trackTitle;
  private final int orderNum;
  private final int duration;
  private final int playCount;

  /** duration in seconds; orderNum counts from 0 within the album. */
  public Track(long id, String trackTitle, int orderNum, int duration, int playCount) {
    super(id);
    this.trackTitle = trackTitle;
    this.orderNum = orderNum;
    this.duration = duration;
    this.playCount = playCount;
  }

  public String getTrackTitle() {
    return trackTitle;
  }

  public int getOrderNum() {
    return orderNum;
  }

  public int getDuration() {
    return duration;
  }

  public int getPlayCount() {
    return playCount;
  }

  @Override
  public String toString() {
    return "Track(" + getDataId() + ", " + trackTitle + ")";
  }
}
