// Stand-in for the Ximalaya open SDK: the play mode XmPlayerManager.setPlayMode takes
// (list: play through the list and stop at its ends).
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {
  public enum PlayMode {
    PLAY_MODEL_LIST
  }
}
