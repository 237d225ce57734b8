package app.play;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import a.b.k.g_2;
import app.album.tracks.TrackAdapter;
import me.obleria.xiqu.R;

/**
 * Full-screen dialog listing tracks, with a single button that closes it.
 */
public class TrackListDialog {
    public OnTrackSelectListener listener;
    public c.g.a.e_2 itemClickListener;
    public CommonTrackList<Track> tracks;
    public g_2 dialog;
    public SwipeRecyclerView recyclerView;
    /**
     * Not assigned here; TrackListClickListener reads it, so it must be set before the first
     * click.
     */
    public TrackAdapter adapter;

    public TrackListDialog(Context context, OnTrackSelectListener onTrackSelectListener) {
        this.listener = onTrackSelectListener;
        c.d.a.a.x.b_2 builder = new c.d.a.a.x.b_2(context);
        // The context must supply these system services, since the results are cast directly.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(2131493006, null);
        this.recyclerView = (SwipeRecyclerView) view.findViewById(R.id.dialog_track_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        linearLayoutManager.E1(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The button only dismisses the dialog; selection goes through listener.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        AlertController.b_2 params = builder.a_4;
        params.h = "关闭";
        params.i = onClickListener;
        params.q = view;
        params.p = 0;
        params.r = false;
        // The window exists only once the dialog is built, so the size is set afterwards.
        this.dialog = builder.a();
        // Stretch the dialog over the whole screen.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // For example, a 1080x1920 display gives a 1080x1920 dialog window.
        this.dialog.getWindow().setLayout(point.x, point.y);
    }

    public interface OnTrackSelectListener {
        void onTrackSelected(int i);
    }
}
