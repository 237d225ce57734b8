/*
 * Receives an Album from the intro fragment's observed LiveData and passes its intro text, plus
 * the cover URL resolved by MainApplication2.getCoverUrl, to the fragment for display.
 */
package app.album.tracks;

import androidx.lifecycle.Observer;
import app.util.MainApplication2;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public final class AlbumInfoObserver<T> implements Observer {
    public final AlbumIntroFragment fragment;

    public AlbumInfoObserver(AlbumIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The value must be an Album; a null value throws when getAlbumIntro is called.
        Album album = (Album) o;
        AlbumIntroFragment target = fragment;
        String intro = album.getAlbumIntro();
        String cover = MainApplication2.getCoverUrl(album);
        AlbumIntroFragment.updateIntroAndCover(target, intro, cover);
    }
}
