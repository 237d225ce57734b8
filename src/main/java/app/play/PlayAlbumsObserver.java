package app.play;

import a.m.q;

import java.util.List;

import app.albumlist.callbacks.AlbumListAdapter;
import i.a.a_2;
import me.obleria.xiqu.ui.play.PlayActivity;

/**
 * Replaces the related-albums list; a null list is passed to the adapter unchanged.
 */
public final class PlayAlbumsObserver<T> implements q {
    public final PlayActivity activity;

    @Override
    public void a(Object t) {
        List list = (List) t;
        a_2.d.d("albums changed", new Object[0]);
        AlbumListAdapter adapter = activity.adapter;
        adapter.albums = list;
        adapter.a_4.b();
    }

    public PlayAlbumsObserver(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
