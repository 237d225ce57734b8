/*
 * Feeds a RecyclerView from a list of albums, one ListItemView row per album showing its title and
 * intro. The adapter keeps no list of its own: callers assign the public albums field and then
 * call notifyDataSetChanged, as AlbumListLoadCallback does.
 */
package app.albumlist.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.officeuifabric.listitem.ListItemView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public final class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumViewHolder> {

    /**
     * May be null before the first load; getItemCount then reports 0, so no rows are bound.
     */
    public List<? extends Album> albums;

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ListItemView listItem = new ListItemView(context);
        // Width matches the parent and height wraps the content, so each row spans the list and
        // grows with its two text lines.
        listItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AlbumViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (album != null) {
            holder.listItem.setTitle(album.getAlbumTitle());
            holder.listItem.setSubtitle(album.getAlbumIntro());
        }
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public final Album getAlbum(int position) {
        if (albums == null || albums.size() == 0) {
            return null;
        }
        // With 3 albums, positions 0 to 2 return their entry and position 3 returns null.
        return position < albums.size() ? albums.get(position) : null;
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ListItemView listItem;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            listItem = (ListItemView) itemView;
            // The caps are set once per holder, because holders are reused across positions.
            listItem.setTitleMaxLines(1);
            listItem.setSubtitleMaxLines(2);
        }
    }

}
