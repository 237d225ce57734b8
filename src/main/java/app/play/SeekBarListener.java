/*
 * Seeks the current track when the user releases the play screen's seek bar; progress changes and
 * touch start only check their argument. On release it reads the bar's progress, scales it by the
 * player's duration and calls seekTo on the activity's XmPlayerManager. Nothing happens when no
 * sound is loaded, and a missing player manager throws NullPointerException.
 */
package app.play;

import android.widget.SeekBar;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import me.obleria.xiqu.ui.play.PlayActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // Dragging does not seek; only the release does, so playback does not jump on every
        // intermediate value.
        if (seekBar == null) {
            Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            XmPlayerManager playerManager = activity.playerManager;
            if (playerManager == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (playerManager.getCurrSound() != null) {
                XmPlayerManager playerManager2 = activity.playerManager;
                if (playerManager2 != null) {
                    int duration = playerManager2.getDuration();
                    // the bar's progress is a percentage of the track duration
                    int seekPos = (progress * duration) / 100;
                    Timber.d("[onStopTrackingTouch] progress %d, duration %d, seekPos %d", progress,
                            duration, seekPos);
                    XmPlayerManager playerManager3 = activity.playerManager;
                    if (playerManager3 != null) {
                        playerManager3.seekTo(seekPos);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            throw null;
        }
    }

    public SeekBarListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
