package app.album.tracks;

import a.m.q;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public final class TrackListObserver<T> implements q {
    public final AlbumTracksFragment fragment;

    public TrackListObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        TrackList trackList = (TrackList) o;
        i.a.a_2.d.d("onChanged", new Object[0]);
        // Kept on the fragment so a click can pass the whole list along with the position.
        fragment.trackList =  trackList;
        TrackAdapter adapter = fragment.adapter;
        if (adapter == null) {
            f.k.b.h_2.d();
            throw null;
        }
        // The adapter's rows are replaced by this list's tracks, not merged with earlier pages.
        adapter.tracks = trackList.getTracks();
        RecyclerView.g_2 listAdapter = fragment.adapter;
        if (listAdapter == null) {
            f.k.b.h_2.d();
            throw null;
        }
        listAdapter.a_4.b();
    }
}
