// Stand-in for the Ximalaya open SDK: a player failure, handed to IXmPlayerStatusListener.onError.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
  private static final long serialVersionUID = 1L;

  public XmPlayerException(String message) {
    super(message);
  }
}
