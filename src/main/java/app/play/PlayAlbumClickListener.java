/*
 * Opens AlbumActivity for the album tapped in the play screen's album list, looked up by position
 * in the activity's adapter; an empty slot is only logged. The activity itself is the intent's
 * context, so there is no attachment check.
 */
package app.play;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import timber.log.Timber;
import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.play.PlayActivity;

public final class PlayAlbumClickListener implements com.yanzhenjie.recyclerview.OnItemClickListener {
    public final PlayActivity activity;

    @Override
    public final void onItemClick(View view, int position) {
        Album album = activity.adapter.getAlbum(position);
        if (album == null) {
            Timber.w("can not get album in %s", position);
            return;
        }
        Timber.d("clicked %s", album.getAlbumTitle());
        Intent intent = AlbumActivity.createIntent(activity, album);
        activity.startActivity(intent);
    }

    public PlayAlbumClickListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
