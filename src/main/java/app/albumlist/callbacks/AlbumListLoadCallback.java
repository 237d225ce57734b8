/*
 * Applies a newly loaded album list to the album list screen. The adapter's list is replaced and
 * fully redrawn, then the SwipeRecyclerView's load-more state is closed, telling it whether
 * another page remains according to the paging counters on the view model's filter.
 */
package app.albumlist.callbacks;

import androidx.lifecycle.Observer;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import album.viewmodel.AlbumFilter;
import me.obleria.xiqu.R;
import me.obleria.xiqu.ui.albumlist.AlbumListActivity;

public final class AlbumListLoadCallback<T> implements Observer<List<Album>> {

    public final AlbumListActivity activity;

    public AlbumListLoadCallback(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Album> albumList) {
        AlbumListAdapter adapter = activity.adapter;
        // Each emission replaces everything shown, so earlier pages stay visible only if the
        // emitted list still contains them.
        adapter.albums = albumList;
        adapter.notifyDataSetChanged();

        // more can be loaded while the current page is below the total
        AlbumFilter page = activity.getViewModel().filter;
        // For example, currentPage 2 of totalPage 5 takes this branch and leaves more to load; 5
        // of 5, or a null filter, takes the else branch and ends loading more.
        if (page != null && page.currentPage < page.totalPage) {
            SwipeRecyclerView recyclerView =
                    activity.findViewById(R.id.activity_album_list_recycler_view);
            recyclerView.loadMoreFinish(false, true);
        } else {
            SwipeRecyclerView recyclerView =
                    activity.findViewById(R.id.activity_album_list_recycler_view);
            recyclerView.loadMoreFinish(false, false);
        }
    }

}
