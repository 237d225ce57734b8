/*
 * Pushes each album list posted for the search screen into the fragment's album adapter and
 * redraws it. A non-empty list also hides the tag grid, so the results take the tags' place. An
 * empty or null list leaves the grid as it was but is still handed to the adapter.
 */
package app.albumlist.view;

import androidx.lifecycle.Observer;

import android.view.View;
import android.widget.GridView;

import java.util.List;

import app.albumlist.callbacks.AlbumListAdapter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import me.obleria.xiqu.R;

public final class AlbumListObserver<T> implements Observer {
    public final SearchFragment searchFragment;

    @Override
    public void onChanged(Object t) {
        List list = (List) t;
        if (list != null && list.size() > 0) {
            GridView grid = (GridView) searchFragment.findCachedView(R.id.fragment_search_tags);
            if (grid != null) {
                // GONE, so the hidden grid also stops taking layout space.
                grid.setVisibility(View.GONE);
            } else {
                // A missing grid throws a NullPointerException here, before the adapter is
                // updated, so the new list is not shown.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Timber.d("AlbumList changed");
        // Read through the fragment on each change, because onViewCreated may replace albumAdapter
        // with a new instance.
        AlbumListAdapter adapter = searchFragment.albumAdapter;
        adapter.albums = list;
        adapter.notifyDataSetChanged();
    }

    public AlbumListObserver(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
