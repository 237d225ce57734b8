package app.play;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import i.a.a_2;
import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.play.PlayActivity;

/**
 * Opens the album activity for a tapped related album.
 */
public final class PlayAlbumClickListener implements c.g.a.e_2 {
    public final PlayActivity activity;

    @Override
    public final void a(View view, int position) {
        Album album = activity.adapter.getAlbum(position);
        // A position with no album is logged and ignored; nothing is started.
        if (album == null) {
            a_2.d.h("can not get album in %s", Integer.valueOf(position));
            return;
        }
        a_2.d.d("clicked %s", album.getAlbumTitle());
        Intent createIntent = AlbumActivity.createIntent(activity, album);
        activity.startActivity(createIntent);
    }

    public PlayAlbumClickListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
