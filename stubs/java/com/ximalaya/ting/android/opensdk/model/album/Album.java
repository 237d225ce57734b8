// Stand-in for the Ximalaya open SDK: an album of the local catalogue (see CommonRequest).
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {
  private final long id;
  private final String albumTitle;
  private final String albumIntro;
  private final String coverUrlLarge;

  public Album(long id, String albumTitle, String albumIntro, String coverUrlLarge) {
    this.id = id;
    this.albumTitle = albumTitle;
    this.albumIntro = albumIntro;
    this.coverUrlLarge = coverUrlLarge;
  }

  public long getId() {
    return id;
  }

  public String getAlbumTitle() {
    return albumTitle;
  }

  /** May hold simple HTML. */
  public String getAlbumIntro() {
    return albumIntro;
  }

  public String getCoverUrlLarge() {
    return coverUrlLarge;
  }

  @Override
  public String toString() {
    return "Album(" + id + ", " + albumTitle + ")";
  }
}
