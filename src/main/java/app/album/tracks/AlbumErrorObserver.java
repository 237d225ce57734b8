package app.album.tracks;

import a.m.q;

import android.content.Context;

public final class AlbumErrorObserver<T> implements q {
    public final AlbumIntroFragment fragment;

    public AlbumErrorObserver(AlbumIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String message = (String) o;
        // The toast shows only while l() is non-null. The error text itself is ignored.
        if (fragment.l() != null) {
            Context context = fragment.l0();
            d.a.a.e_2.a(context, "获取专辑信息失败").show();
        }
    }
}
