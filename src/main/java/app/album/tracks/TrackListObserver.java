/*
 * Receives a loaded TrackList and keeps it on AlbumTracksFragment for click handling. It then
 * points the fragment's adapter at the list's tracks and redraws the list. The adapter must exist
 * before the first value arrives.
 */
package app.album.tracks;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public final class TrackListObserver<T> implements Observer {
    public final AlbumTracksFragment fragment;

    public TrackListObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        TrackList trackList = (TrackList) o;
        timber.log.Timber.d("onChanged");
        fragment.trackList =  trackList;
        TrackAdapter adapter = fragment.adapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        adapter.tracks = trackList.getTracks();
        RecyclerView.Adapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // A full refresh is used because the whole track list was replaced.
        listAdapter.notifyDataSetChanged();
    }
}
