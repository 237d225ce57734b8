/*
 * Sets up the player once its service connection is up: on onConnected the listener unregisters
 * itself, so later connects do not run it again, and switches the play mode to list playback.
 */
package app.albumlist.view;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

public final class PlayerConnectListener implements XmPlayerManager.IConnectListener {

    public final XmPlayerManager player;

    public PlayerConnectListener(XmPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onConnected() {
        timber.log.Timber.d("onConnected");
        // Unregistering comes first, so the mode is applied on this connect only.
        player.removeOnConnectedListerner(this);
        player.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST);
    }

}
