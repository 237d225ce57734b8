/*
 * Opens the player when a track row is clicked. The position is checked through the fragment's
 * adapter. For a valid track, the fragment's whole track list and the clicked position are posted
 * as a sticky TrackPositionEvent, then PlayActivity is started. An out-of-range position only logs
 * a warning.
 */
package app.album.tracks;

import android.content.Intent;
import android.view.View;

import app.album.model.TrackPositionEvent;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import me.obleria.xiqu.ui.play.PlayActivity;

public final class TrackClickListener implements com.yanzhenjie.recyclerview.OnItemClickListener {
    public final AlbumTracksFragment fragment;

    public TrackClickListener(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        TrackAdapter adapter = fragment.adapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        Track track = adapter.getTrack(position);
        if (track == null) {
            timber.log.Timber.w("can not get track in %s", position);
        } else {
            timber.log.Timber.d("clicked %s", track.getTrackTitle());
            TrackPositionEvent event = new TrackPositionEvent();
            // The list comes from TrackListObserver, which also fills the adapter from it, so the
            // position indexes the same tracks.
            event.trackList = fragment.trackList;
            event.position = position;
            // keep the event as a sticky event, then post it
            // Keyed by class, so only the latest click is kept and an earlier one is replaced.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
            // The event is posted before the activity starts, and as a sticky event it stays
            // available to subscribers that register afterwards.
            Intent intent = PlayActivity.startIntent(fragment.getActivity(), true);
            fragment.startActivity(intent);
        }
    }
}
