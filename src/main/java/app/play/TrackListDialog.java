/*
 * Wraps a full-screen Material alert dialog that lists tracks in a SwipeRecyclerView, with a close
 * button. The constructor builds the view, layout manager and dialog. initTrackList creates the
 * adapter and click listener, so taps are handled only after it runs; calling it again swaps in
 * new tracks. Taps flow through TrackListClickListener to the OnTrackSelectListener given here,
 * and then close the dialog.
 */
package app.play;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.appcompat.app.AlertDialog;
import app.album.tracks.TrackAdapter;
import me.obleria.xiqu.R;

public class TrackListDialog {
    /**
     * May be null; taps then only close the dialog.
     */
    public OnTrackSelectListener listener;
    public com.yanzhenjie.recyclerview.OnItemClickListener itemClickListener;
    public CommonTrackList<Track> tracks;
    public AlertDialog dialog;
    public SwipeRecyclerView recyclerView;
    /**
     * Null until the first initTrackList call.
     */
    public TrackAdapter adapter;

    public TrackListDialog(Context context, OnTrackSelectListener onTrackSelectListener) {
        this.listener = onTrackSelectListener;
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
        // Inflated without a parent because setView hands it to the dialog.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(2131493006, null);
        this.recyclerView = view.findViewById(R.id.dialog_track_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton("关闭", onClickListener);
        builder.setView(view);
        // The dialog must be created before it is sized, since its window is taken from the built
        // dialog.
        this.dialog = builder.create();
        // Stretch the dialog over the whole screen.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills point with the display's width and height in pixels.
        windowManager.getDefaultDisplay().getSize(point);
        this.dialog.getWindow().setLayout(point.x, point.y);
    }

    /**
     * The first call sets up the list; later calls hand the new tracks to the same adapter.
     */
    public void initTrackList(CommonTrackList<Track> trackList) {
        this.tracks = trackList;
        if (adapter == null) {
            adapter = new TrackAdapter();
            // The list from getTracks goes to the adapter directly; a null trackList throws
            // NullPointerException here.
            adapter.tracks = trackList.getTracks();
            // SwipeRecyclerView takes an item click listener only before its adapter is set.
            itemClickListener = new TrackListClickListener(this);
            recyclerView.setOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.tracks = trackList.getTracks();
            // Redraws every row, since the old and new lists are not compared.
            adapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {
        // Shows whatever initTrackList last set; before that call the list has no adapter and is
        // empty.
        dialog.show();
    }

    /**
     * Receives the position of the tapped row in the list.
     */
    public interface OnTrackSelectListener {
        void onTrackSelected(int i);
    }
}
