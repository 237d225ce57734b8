package app.album.tracks;

import a.m.q;

public final class TotalPageObserver<T> implements q {
    public final AlbumTracksFragment fragment;

    public TotalPageObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Integer integer = (Integer) o;
        int totalPage = fragment.totalPage;
        // Chips are rebuilt only when the count differs from the stored one, or when it is null.
        if (integer == null || integer != totalPage) {
            i.a.a_2.d.d("total page %s", new Object[]{integer});
            fragment.totalPage = integer;
            fragment.updatePageChips();
        }
    }
}
