package app.albumlist.view;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import i.a.a_2;
import me.obleria.xiqu.ui.album.AlbumActivity;

/**
 * Opens the album activity for the tapped row of the search results.
 */
public final class SearchAlbumClickListener implements c.g.a.e_2 {
    public final SearchFragment searchFragment;

    @Override
    public final void a(View view, int position) {
        Album album = searchFragment.albumAdapter.getAlbum(position);
        // A position with no album is logged and ignored.
        if (album == null) {
            a_2.d.h("can not get album in %s", Integer.valueOf(position));
            return;
        }
        a_2.d.d("clicked %s", album.getAlbumTitle());
        // Nothing is started while l() returns null.
        if (searchFragment.l() != null) {
            Intent intent = AlbumActivity.createIntent(searchFragment.l(), album);
            searchFragment.w0(intent);
        }
    }

    public SearchAlbumClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
