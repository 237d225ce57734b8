/*
 * Handles taps in the track list dialog. The tapped track is looked up in the dialog's adapter,
 * and a missing one is logged and leaves the dialog open. Otherwise the position goes to the
 * dialog's select listener, if there is one, and the dialog is dismissed.
 */
package app.play;

import android.view.View;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import timber.log.Timber;

public class TrackListClickListener implements com.yanzhenjie.recyclerview.OnItemClickListener {
    public final TrackListDialog dialog;

    @Override
    public void onItemClick(View view, int position) {
        Track track = dialog.adapter.getTrack(position);
        if (track == null) {
            Timber.w("can not get track in %s", position);
            return;
        }
        Timber.d("clicked %s", track.getTrackTitle());
        TrackListDialog.OnTrackSelectListener onTrackSelectListener = this.dialog.listener;
        if (onTrackSelectListener != null) {
            // The position is passed as is; PlayTrackSelectListener plays it as a player index, so
            // the list order must match the player's.
            onTrackSelectListener.onTrackSelected(position);
        }
        this.dialog.dialog.dismiss();
    }

    public TrackListClickListener(TrackListDialog trackListDialog) {
        this.dialog = trackListDialog;
    }
}
