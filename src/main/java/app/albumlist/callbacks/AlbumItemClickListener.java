/*
 * Opens the album screen for a tapped row: it asks the activity's adapter for the album at that
 * position, logs and stops when none is found, and otherwise starts the intent built by
 * AlbumActivity.createIntent.
 */
package app.albumlist.callbacks;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.albumlist.AlbumListActivity;

public final class AlbumItemClickListener implements OnItemClickListener {

    public final AlbumListActivity activity;

    public AlbumItemClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Album album = activity.adapter.getAlbum(position);
        // getAlbum returns null when the list is missing or the position is past its end, so such
        // a tap is dropped instead of throwing.
        if (album == null) {
            timber.log.Timber.w("can not get album in %s", position);
            return;
        }

        timber.log.Timber.d("clicked %s", album.getAlbumTitle());

        Intent intent = AlbumActivity.createIntent(activity, album);
        activity.startActivity(intent);
    }

}
