package app.albumlist.view;

import a.m.q;

import app.resources2.e_2;
import i.a.a_2;

public final class AlbumListErrorObserver<T> implements q {
    public final SearchFragment searchFragment;

    @Override
    public void a(Object message) {
        // The value must be a String, or the cast throws.
        String str = (String) message;
        a_2.d.h("get albumList failed, %s", str);
        // The toast is skipped while l() returns null; the failure is still logged.
        if (searchFragment.l() != null) {
            e_2.a(searchFragment.l0(), "获取专辑列表失败").show();
        }
    }

    public AlbumListErrorObserver(SearchFragment searchFragment2) {
        this.searchFragment = searchFragment2;
    }
}
