/*
 * Opens the album screen for a tapped saved album. It reads the record at that position from the
 * fragment adapter's live results and logs and stops on null; while the fragment is attached to an
 * activity, it starts AlbumActivity with the record's id and name as extras.
 */
package app.albumlist.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yanzhenjie.recyclerview.OnItemClickListener;

import album.storage.AlbumRecord;
import me.obleria.xiqu.ui.album.AlbumActivity;

public final class MineItemClickListener implements OnItemClickListener {

    public final MineFragment fragment;

    public MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        AlbumRecord album = fragment.adapter.favouriteAlbums.get(position);
        if (album == null) {
            timber.log.Timber.w("can not get album in %s", position);
            return;
        }

        timber.log.Timber.d("clicked %s", album.getName());

        // getActivity returns null once the fragment is detached, so this check keeps
        // requireActivity below from throwing.
        if (fragment.getActivity() != null) {
            long albumId = album.getId();
            String albumTitle = album.getName();
            Intent intent = new Intent(fragment.getActivity(), AlbumActivity.class);
            Bundle bundle = new Bundle();
            // The id goes in as a long and the name as a string, packed into one Bundle that
            // putExtras adds to the intent.
            bundle.putLong("album_id", albumId);
            bundle.putString("album_title", albumTitle);
            intent.putExtras(bundle);
            fragment.requireActivity().startActivity(intent);
        }
    }

}
