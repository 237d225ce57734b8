package app.album.tracks;

import android.content.Intent;
import android.view.View;

import app.album.model.TrackPositionEvent;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import me.obleria.xiqu.ui.play.PlayActivity;

public final class TrackClickListener implements c.g.a.e_2 {
    public final AlbumTracksFragment fragment;

    public TrackClickListener(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view, int position) {
        TrackAdapter adapter = fragment.adapter;
        if (adapter == null) {
            f.k.b.h_2.d();
            throw null;
        }

        Track track = adapter.getTrack(position);
        // A row with no track is only logged; no event is stored and no activity starts.
        if (track == null) {
            i.a.a_2.d.h("can not get track in %s", new Object[]{position});
        } else {
            i.a.a_2.d.d("clicked %s", new Object[]{track.getTrackTitle()});
            TrackPositionEvent event = new TrackPositionEvent();
            event.trackList = fragment.trackList;
            event.position = position;
            // keep the event as a sticky event, then post it
            h.a.a.c_2 eventBus = h.a.a.c_2.b();
            synchronized (eventBus.c_4) {
                // Keyed by class, so only the latest click is kept and an earlier one is replaced.
                eventBus.c_4.put(event.getClass(), event);
            }
            eventBus.f(event);
            // The activity starts only after the event is stored and posted.
            Intent intent = PlayActivity.startIntent(fragment.i(), true);
            fragment.w0(intent);
        }
    }
}
