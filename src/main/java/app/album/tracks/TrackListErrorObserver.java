package app.album.tracks;

import androidx.lifecycle.Observer;

import android.content.Context;

public final class TrackListErrorObserver<T> implements Observer {
    public final AlbumTracksFragment fragment;

    public TrackListErrorObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        timber.log.Timber.w("get trackList failed, %s", message);
        // The toast is skipped when getActivity() is null. The message is still logged above.
        if (fragment.getActivity() != null) {
            Context context = fragment.requireContext();
            app.resources2.ToastUtils.makeText(context, "获取声音列表失败").show();
        }
    }
}
