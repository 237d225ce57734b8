package app.play;

import androidx.lifecycle.Observer;

import java.util.List;

import app.albumlist.callbacks.AlbumListAdapter;
import timber.log.Timber;
import me.obleria.xiqu.ui.play.PlayActivity;

/**
 * Hands each album list it observes to the activity's AlbumListAdapter and asks it to redraw; a
 * null list is passed on unchanged.
 */
public final class PlayAlbumsObserver implements Observer {
    public final PlayActivity activity;

    @Override
    public void onChanged(Object t) {
        List list = (List) t;
        Timber.d("albums changed");
        // Read on each change, so a replaced adapter on the activity is picked up.
        AlbumListAdapter adapter = activity.adapter;
        adapter.albums = list;
        adapter.notifyDataSetChanged();
    }

    public PlayAlbumsObserver(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
