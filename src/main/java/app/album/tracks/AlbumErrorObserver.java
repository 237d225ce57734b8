package app.album.tracks;

import androidx.lifecycle.Observer;

import android.content.Context;

public final class AlbumErrorObserver<T> implements Observer {
    public final AlbumIntroFragment fragment;

    public AlbumErrorObserver(AlbumIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        // The toast shows only while getContext() is non-null. The error text itself is ignored.
        if (fragment.getContext() != null) {
            Context context = fragment.requireContext();
            app.resources2.ToastUtils.makeText(context, "获取专辑信息失败").show();
        }
    }
}
