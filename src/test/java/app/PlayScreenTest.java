/*
 * Robolectric tests cover the tracks tab, the play screen and the notification broadcasts, all
 * acting on the shared XmPlayerManager. Each PlayActivity built through play() is kept so that
 * teardown can pause, stop and destroy it before the player is released. Album screens are opened
 * with intro extras, so only their tracks are loaded by id. Broadcasts are sent through the
 * application and followed by idle, so the receiver runs before the assertions.
 */
package app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.microsoft.officeuifabric.listitem.ListItemView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.album.tracks.AlbumTracksFragment;
import me.obleria.xiqu.R;
import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.play.PlayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    /**
     * Controllers are kept so teardown can take every play screen through the end of its
     * lifecycle.
     */
    final java.util.List<ActivityController<PlayActivity>> playScreens = new java.util.ArrayList<>();

    @After
    public void releasePlayer() {
        // The screens are taken down first, then the player is released, so no screen is still
        // attached to a released player.
        for (ActivityController<PlayActivity> screen : playScreens) screen.pause().stop().destroy();
        XmPlayerManager.release();
    }

    PlayActivity play(Intent intent) {
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        // The controller is recorded before idle, so teardown covers the screen even if the test
        // fails later.
        playScreens.add(screen);
        idle();
        return screen.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlbumActivity album(long id) {
        // Sending intro and cover keeps the intro fragment from fetching, so only the tracks load
        // by this id.
        Intent intent = new Intent().putExtra("album_id", id).putExtra("album_title", "t")
                .putExtra("intro", "").putExtra("cover_url", "");
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * measure(0, 0) leaves both sizes unspecified, and the very tall layout binds many rows at
     * once. Positions outside the laid-out range would have no view holder.
     */
    static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    /**
     * Fails with a null pointer if the position has no view holder.
     */
    static ListItemView row(RecyclerView list, int position) {
        return (ListItemView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Album 1003 serves 230 tracks: the first page shows 200, and two page chips appear. Choosing
     * chip 2 appends the remaining 30, so the adapter grows to 230 instead of being replaced.
     */
    @Test
    public void tracksTabListsTracksAndPagesThem() {
        AlbumTracksFragment tracks = (AlbumTracksFragment) album(1003).fragments.get(1);
        RecyclerView list = laidOut(tracks.getView(), R.id.fragment_album_tracks_tracks);
        assertEquals(200, list.getAdapter().getItemCount());
        ListItemView first = row(list, 0);
        assertEquals("[001] 京剧名家唱段精选 第1段", first.getTitle());
        // The footer is also passed as the assertion message, so a failure shows the actual text.
        // The pattern expects the duration as two-digit minutes and seconds plus a play count.
        assertTrue(first.getFooter(), first.getFooter().matches("时长 \\d\\d:\\d\\d 播放\\d+次"));

        ChipGroup pages = tracks.getView().findViewById(R.id.fragment_album_tracks_chip_group_page);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(2, pages.getChildCount());
        pages.getChildAt(1).performClick();
        idle();
        assertEquals(230, tracks.adapter.getItemCount());
        // The checked chip's tag is the page number it loads.
        assertEquals(2, pages.findViewById(pages.getCheckedChipId()).getTag());
        assertEquals("京剧名家唱段精选 第230段", tracks.adapter.getTrack(229).getTrackTitle());
    }

    @Test
    public void tracksLoadErrorShowsTheToast() {
        album(9999);
        // showedToast matches any toast shown during the test, not only the latest one.
        assertTrue(ShadowToast.showedToast("获取声音列表失败"));
    }

    @Test
    public void clickedTrackPlaysOnThePlayScreen() {
        AlbumActivity albumActivity = album(1001);
        AlbumTracksFragment tracks = (AlbumTracksFragment) albumActivity.fragments.get(1);
        RecyclerView list = laidOut(tracks.getView(), R.id.fragment_album_tracks_tracks);
        int count = list.getAdapter().getItemCount();
        // Row 1 is clicked, so the play screen starts at index 1, and its title ends in 第2段, which
        // counts from one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(albumActivity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());

        PlayActivity play = play(intent);
        XmPlayerManager player = play.playerManager;
        assertTrue(player.isPlaying());
        assertEquals(1, player.getCurrentIndex());
        assertEquals("京剧《空城计》 第2段", play.getTitle());
        ImageButton playPause = play.findViewById(R.id.activity_play_play_pause);
        // While playing, the button shows the pause icon; after a click it shows the play icon.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        playPause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(player.isPlaying());

        // Going from 1 to 0 reaches the first track, so prev is disabled and next stays enabled.
        // Later, next from count-2 reaches the last track and disables next.
        play.findViewById(R.id.activity_play_prev).performClick();
        assertEquals(0, player.getCurrentIndex());
        assertFalse(play.findViewById(R.id.activity_play_prev).isEnabled());
        assertTrue(play.findViewById(R.id.activity_play_next).isEnabled());
        player.play(count - 2);
        play.findViewById(R.id.activity_play_next).performClick();
        assertEquals(count - 1, player.getCurrentIndex());
        assertFalse(play.findViewById(R.id.activity_play_next).isEnabled());

        SeekBar seekBar = play.findViewById(R.id.activity_play_progress);
        // The seek happens on stopTrackingTouch. With progress 50, the position text is half the
        // duration: a 60000 ms track gives 60000/2000 = 30 s, shown as 00:30.
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(50, seekBar.getProgress());
        assertEquals(android.text.format.DateUtils.formatElapsedTime(player.getDuration() / 2000),
                ((TextView) play.findViewById(R.id.activity_play_pos)).getText());

        playPause.performClick();
        ActivityController<PlayActivity> screen = playScreens.get(0);
        // A background and foreground cycle while paused leaves the player paused at the same
        // index.
        screen.pause().stop().restart().resume();
        assertFalse(player.isPlaying());
        assertEquals(count - 1, player.getCurrentIndex());

        // After the close action, resuming the screen shows the first track's title instead of the
        // last one's.
        broadcast("com.example.xiqu.Action_Close");
        screen.pause().stop().restart().resume();
        assertEquals("京剧《空城计》 第1段", play.getTitle());
    }

    @Test
    public void trackListDialogPlaysTheChosenTrackAndCloses() {
        // Album 1040 has 6 tracks. Choosing row 3 in the dialog plays index 3 and dismisses the
        // dialog.
        AlbumActivity albumActivity = album(1040);
        AlbumTracksFragment tracks = (AlbumTracksFragment) albumActivity.fragments.get(1);
        laidOut(tracks.getView(), R.id.fragment_album_tracks_tracks).findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayActivity play = play(shadowOf(albumActivity).getNextStartedActivity());
        play.showTracks(new View(play));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = laidOut(dialog.getWindow().getDecorView(), R.id.dialog_track_list_recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        row(list, 3).performClick();
        assertEquals(3, play.playerManager.getCurrentIndex());
        assertFalse(dialog.isShowing());

        RecyclerView related = laidOut(play.getWindow().getDecorView(), R.id.activity_play_relativeAlbums);
        // The play screen lists 2 related albums, and clicking one opens AlbumActivity.
        assertEquals(2, related.getAdapter().getItemCount());
        row(related, 0).performClick();
        Intent opened = shadowOf(play).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), opened.getComponent().getClassName());
    }

    static void broadcast(String action) {
        // Sent through the application, so a receiver declared in the manifest gets the intent.
        // The idle lets it act before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        idle();
    }

    @Test
    public void notificationBroadcastsActOnThePlayer() {
        java.util.List<Track> list = new java.util.ArrayList<>();
        // Three tracks, with playback starting at the middle one, index 1.
        for (int i = 0; i < 3; i++) list.add(new Track(i + 1, "t" + i, i, 60, 0));
        XmPlayerManager player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        player.playList(new com.ximalaya.ting.android.opensdk.model.track.TrackList(list, 1), 1);
        // PAUSE_START toggles, so it pauses first and resumes on the second call.
        broadcast("com.example.xiqu.Action_PAUSE_START");
        assertFalse(player.isPlaying());
        broadcast("com.example.xiqu.Action_PAUSE_START");
        assertTrue(player.isPlaying());
        broadcast("com.example.xiqu.Action_NEXT");
        assertEquals(2, player.getCurrentIndex());
        // NEXT at the last index, 2, leaves the index unchanged.
        broadcast("com.example.xiqu.Action_NEXT");
        assertEquals(2, player.getCurrentIndex());
        broadcast("com.example.xiqu.Action_PREVIOUS");
        assertEquals(1, player.getCurrentIndex());
        // After close, getInstance returns a new player object, so the old one was released.
        broadcast("com.example.xiqu.Action_Close");
        assertNotSame(player, XmPlayerManager.getInstance(RuntimeEnvironment.getApplication()));
    }
}
