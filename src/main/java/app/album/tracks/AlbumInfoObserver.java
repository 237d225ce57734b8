package app.album.tracks;

import a.m.q;
import a.t.t;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public final class AlbumInfoObserver<T> implements q {
    public final AlbumIntroFragment fragment;

    public AlbumInfoObserver(AlbumIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Album album = (Album) o;
        AlbumIntroFragment target = fragment;
        String intro = album.getAlbumIntro();
        // The intro may be empty. In that case showIntroAndCover keeps the previous summary text.
        String cover = t.a(album);
        AlbumIntroFragment.updateIntroAndCover(target, intro, cover);
    }
}
