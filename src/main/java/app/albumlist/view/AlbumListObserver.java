package app.albumlist.view;

import a.m.q;

import android.widget.GridView;

import java.util.List;

import app.albumlist.callbacks.AlbumListAdapter;
import f.k.b.h_2;
import i.a.a_2;
import me.obleria.xiqu.R;

/**
 * Shows the searched albums and hides the tag grid once at least one album has arrived.
 */
public final class AlbumListObserver<T> implements q {
    public final SearchFragment searchFragment;

    @Override
    public void a(Object t) {
        List list = (List) t;
        // A null or empty list leaves the grid as it is, so the tags stay visible.
        if (list != null && list.size() > 0) {
            GridView grid = (GridView) searchFragment.findCachedView(R.id.fragment_search_tags);
            if (grid != null) {
                // 8 is View.GONE, so the hidden grid also stops taking layout space.
                grid.setVisibility(8);
            } else {
                h_2.d();
                throw null;
            }
        }
        a_2.d.d("AlbumList changed", new Object[0]);
        AlbumListAdapter adapter = searchFragment.albumAdapter;
        // A null list is passed to the adapter unchanged.
        adapter.albums = list;
        adapter.a_4.b();
    }

    public AlbumListObserver(SearchFragment searchFragment2) {
        this.searchFragment = searchFragment2;
    }
}
