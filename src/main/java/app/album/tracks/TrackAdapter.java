/*
 * Binds tracks to RecyclerView rows, each a ListItemView built in code rather than inflated. The
 * title shows the one-based order number padded to three digits, then the track title. The footer
 * shows duration and play count. Callers assign tracks directly and must then notify the adapter.
 */
package app.album.tracks;

import android.text.format.DateUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.officeuifabric.listitem.ListItemView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter {
    public List<Track> tracks;

    /**
     * Limits title and footer to one line each, so every row keeps the same height.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ListItemView itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = (ListItemView) view;
            itemView.setTitleMaxLines(1);
            itemView.setFooterMaxLines(1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (tracks == null) return 0;
        return tracks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create view
        ListItemView listItemView = new ListItemView(parent.getContext());
        listItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // create viewHolder
        return new ViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry returns early and leaves the holder showing whatever it last displayed.
        Track track = tracks.get(position);
        if (track == null) {
            return;
        }

        // Order numbers start at zero here, so 0 shows as "[001]" and 41 as "[042]". Values above
        // 998 print all their digits.
        viewHolder.itemView.setTitle(String.format("[%03d] %s", track.getOrderNum() + 1, track.getTrackTitle()));

        // The duration is in seconds, so 90 shows as 01:30.
        String audioLength = DateUtils.formatElapsedTime(track.getDuration());
        String audioPlayed =  "播放" +  track.getPlayCount() + "次";

        viewHolder.itemView.setFooter(String.format("时长 %s %s",  audioLength, audioPlayed));
    }

    /**
     * Returns null for a null or empty list and for a position past the end. A negative position
     * still reaches List.get.
     */
    public Track getTrack(int position) {
        if (tracks == null || tracks.size() == 0) return null;
        if (position >= tracks.size()) return null;
        return  tracks.get(position);
    }
}
