// Stand-in for the Ximalaya open SDK: something the player can play, identified (and compared) by its id.
package com.ximalaya.ting.android.opensdk.model;

public abstract class PlayableModel {
  private final long dataId;

  protected PlayableModel(long dataId) {
    this.dataId = dataId;
  }

  public long getDataId() {
    return dataId;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((PlayableModel) o).dataId == dataId;
  }

  @Override
  public int hashCode() {
    return (int) (dataId ^ (dataId >>> 32));
  }
}
