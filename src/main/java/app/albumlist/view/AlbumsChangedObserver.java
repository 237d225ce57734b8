/*
 * Pushes each new album list from the view model into the recommend fragment's grid adapter: it
 * logs the size, replaces the adapter's list and asks for a full redraw.
 */
package app.albumlist.view;

import androidx.lifecycle.Observer;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public final class AlbumsChangedObserver<T> implements Observer<List<Album>> {

    public final RecommendFragment fragment;

    public AlbumsChangedObserver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Album> albums) {
        // The size is read first, so a null emission throws here.
        timber.log.Timber.d("albums changed %s", albums.size());
        AlbumAdapter albumAdapter = fragment.albumAdapter;
        albumAdapter.albums = albums;
        albumAdapter.notifyDataSetChanged();
    }

}
