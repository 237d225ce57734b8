/*
 * Opens the album screen for a tapped search result. The position is looked up in the fragment's
 * album adapter, and a null album is logged and ignored. Otherwise an intent from
 * AlbumActivity.createIntent is started from the fragment.
 */
package app.albumlist.view;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import timber.log.Timber;
import me.obleria.xiqu.ui.album.AlbumActivity;

public final class SearchAlbumClickListener implements com.yanzhenjie.recyclerview.OnItemClickListener {
    public final SearchFragment searchFragment;

    @Override
    public final void onItemClick(View view, int position) {
        // Read through the fragment on each click, so it follows whichever adapter onViewCreated
        // has installed.
        Album album = searchFragment.albumAdapter.getAlbum(position);
        if (album == null) {
            Timber.w("can not get album in %s", position);
            return;
        }
        Timber.d("clicked %s", album.getAlbumTitle());
        // Nothing is started while getContext() returns null.
        if (searchFragment.getContext() != null) {
            Intent intent = AlbumActivity.createIntent(searchFragment.getContext(), album);
            searchFragment.startActivity(intent);
        }
    }

    public SearchAlbumClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
