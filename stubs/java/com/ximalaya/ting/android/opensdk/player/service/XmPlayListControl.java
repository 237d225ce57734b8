// Stand-in for the Ximalaya open SDK: the play modes XmPlayerManager.setPlayMode takes
// (list: stop at the ends; list loop: wrap around).
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {
  public enum PlayMode {
    PLAY_MODEL_LIST,
    PLAY_MODEL_LIST_LOOP
  }
}
