package app.album.tracks;

import e.a.a0;
import e.a.s;

import me.obleria.xiqu.ui.album.AlbumActivity;

public final class EmptyStateObserver<T> implements s {
    public final AlbumActivity activity;

    public EmptyStateObserver(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        a0 results = (a0) o;
        i.a.a_2.d.d("onChange " + results, new Object[0]);
        // An empty result passes false to applyFavouriteState, and any non-empty result passes
        // true.
        if (results.isEmpty()) {
            AlbumActivity.applyFavouriteState(activity, false);
        } else {
            AlbumActivity.applyFavouriteState(activity, true);
        }
    }
}
