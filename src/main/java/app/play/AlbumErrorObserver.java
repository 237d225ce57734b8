/*
 * Logs each related-album error message for the play screen and shows a toast. It always toasts,
 * with the activity as context. A non-String value throws ClassCastException.
 */
package app.play;

import androidx.lifecycle.Observer;

import app.resources2.ToastUtils;
import timber.log.Timber;
import me.obleria.xiqu.ui.play.PlayActivity;

public final class AlbumErrorObserver implements Observer {
    public final PlayActivity activity;

    @Override
    public void onChanged(Object message) {
        String str = (String) message;
        Timber.w("get albumList failed, %s", str);
        ToastUtils.makeText(activity, "获取相关专辑失败").show();
    }

    public AlbumErrorObserver(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
