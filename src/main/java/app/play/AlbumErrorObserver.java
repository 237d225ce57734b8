package app.play;

import a.m.q;

import app.resources2.e_2;
import i.a.a_2;
import me.obleria.xiqu.ui.play.PlayActivity;

/**
 * Always shows a toast on failure, unlike the search fragment's observer.
 */
public final class AlbumErrorObserver<T> implements q {
    public final PlayActivity activity;

    @Override
    public void a(Object message) {
        // The value must be a String, or the cast throws.
        String str = (String) message;
        a_2.d.h("get albumList failed, %s", str);
        e_2.a(activity, "获取相关专辑失败").show();
    }

    public AlbumErrorObserver(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
