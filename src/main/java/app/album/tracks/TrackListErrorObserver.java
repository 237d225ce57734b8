package app.album.tracks;

import a.m.q;

import android.content.Context;

public final class TrackListErrorObserver<T> implements q {
    public final AlbumTracksFragment fragment;

    public TrackListErrorObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String message = (String) o;
        i.a.a_2.d.h("get trackList failed, %s", new Object[]{message});
        // The toast is skipped when i() is null. The message is still logged above.
        if (fragment.i() != null) {
            Context context = fragment.l0();
            d.a.a.e_2.a(context, "获取声音列表失败").show();
        }
    }
}
