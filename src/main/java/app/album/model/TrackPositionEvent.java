package app.album.model;

import com.ximalaya.ting.android.opensdk.model.track.TrackList;

/**
 * An event to store current track list and clicked track
 */
public class TrackPositionEvent {
    public TrackList trackList;
    /**
     * Index of the clicked row in trackList, as the adapter reported it.
     */
    public int position;
}
