/*
 * Bridges the track list dialog to playback: a selected position is passed to the activity's
 * XmPlayerManager as the index to play. If the activity has no player manager, a selection throws
 * NullPointerException instead of playing.
 */
package app.play;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import kotlin.jvm.internal.Intrinsics;

import me.obleria.xiqu.ui.play.PlayActivity;

public final class PlayTrackSelectListener implements TrackListDialog.OnTrackSelectListener {
    public final PlayActivity activity;

    @Override
    public final void onTrackSelected(int i) {
        XmPlayerManager xmPlayerManager = activity.playerManager;
        if (xmPlayerManager != null) {
            xmPlayerManager.play(i);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public PlayTrackSelectListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
