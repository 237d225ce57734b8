/*
 * Answers the SwipeRecyclerView's request for more rows by logging it and calling loadAlbums on
 * the view model that the activity's companion returns for that activity.
 */
package app.albumlist.callbacks;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.obleria.xiqu.ui.albumlist.AlbumListActivity;

public final class AlbumListLoadMoreListener implements SwipeRecyclerView.LoadMoreListener {

    public final AlbumListActivity activity;

    public AlbumListLoadMoreListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        timber.log.Timber.d("onLoadMore");
        AlbumListActivity.Companion.getViewModelOf(activity).loadAlbums();
    }

}
