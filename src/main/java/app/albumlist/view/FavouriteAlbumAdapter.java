/*
 * Shows saved album records from a Realm query in a RecyclerView, one single-line ListItemView per
 * record with its name as the title. The constructor registers a change listener on the live
 * results, so changes in the store redraw the list without callers notifying the adapter.
 */
package app.albumlist.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.officeuifabric.listitem.ListItemView;

import io.realm.RealmResults;

import album.storage.AlbumRecord;

public final class FavouriteAlbumAdapter extends RecyclerView.Adapter<FavouriteAlbumAdapter.FavouriteViewHolder> {

    /**
     * Live results whose size and contents follow the store, which is why getItemCount reads them
     * on each call instead of keeping a count.
     */
    public final RealmResults<AlbumRecord> favouriteAlbums;

    public FavouriteAlbumAdapter(RealmResults<AlbumRecord> favouriteAlbums) {
        this.favouriteAlbums = favouriteAlbums;
        // Every change triggers a full redraw rather than per-item updates.
        favouriteAlbums.addChangeListener(results -> notifyDataSetChanged());
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ListItemView listItem = new ListItemView(context);
        listItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new FavouriteViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        AlbumRecord favouriteAlbum = favouriteAlbums.get(position);
        // A null record leaves the reused row with its previous title.
        if (favouriteAlbum != null) {
            holder.listItem.setTitle(favouriteAlbum.getName());
        }
    }

    @Override
    public int getItemCount() {
        return favouriteAlbums != null ? favouriteAlbums.size() : 0;
    }

    public static final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public ListItemView listItem;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            listItem = (ListItemView) itemView;
            // Records only set a title, so only its line count is capped.
            listItem.setTitleMaxLines(1);
        }
    }

}
