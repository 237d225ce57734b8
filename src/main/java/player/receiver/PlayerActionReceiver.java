/*
 * Turns broadcast actions into player commands. Close releases the player, and pause/start toggles
 * playback. Previous and next move only when a track exists in that direction. Other actions are
 * logged and ignored.
 */
package player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import timber.log.Timber;

public abstract class PlayerActionReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    XmPlayerManager xmPlayerManager = XmPlayerManager.getInstance(context);
    // A null manager or a null action ends handling with a warning before any command runs.
    if (xmPlayerManager == null) {
      Timber.w("xmPlayerManager is null");
      return;
    }
    if (intent.getAction() == null) {
      Timber.w("action is null");
      return;
    }

    Timber.d("get action %s", intent.getAction());

    String action = intent.getAction();
    if ("com.example.xiqu.Action_Close".equals(action)) {
      // release is called on the class, not on the instance fetched above.
      XmPlayerManager.release();
    } else if ("com.example.xiqu.Action_PAUSE_START".equals(action)) {
      // One action toggles play and pause based on whether the player is playing now.
      if (xmPlayerManager.isPlaying()) {
        xmPlayerManager.pause();
      } else {
        xmPlayerManager.play();
      }
    } else if ("com.example.xiqu.Action_PREVIOUS".equals(action)) {
      // The hasPreSound and hasNextSound checks mean nothing happens at either end of the list.
      if (xmPlayerManager.hasPreSound()) {
        xmPlayerManager.playPre();
      }
    } else if ("com.example.xiqu.Action_NEXT".equals(action)) {
      if (xmPlayerManager.hasNextSound()) {
        xmPlayerManager.playNext();
      }
    }
  }
}
