/*
 * Tests the rules beneath the screens: per-filter paging in AlbumListViewModel, the adapters'
 * handling of positions outside their lists, the store rejecting a duplicate insert, the
 * notification receiver ignoring unknown actions, and ProgressBar's check on its context.
 */
package app;

import android.content.Intent;
import android.os.Looper;

import com.microsoft.officeuifabric.widget.ProgressBar;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.storage.AlbumRecord;
import album.storage.AlbumStoreViewModel;
import album.viewmodel.AlbumFilter;
import album.viewmodel.AlbumListViewModel;
import app.album.tracks.TrackAdapter;
import app.albumlist.callbacks.AlbumListAdapter;
import player.receiver.NotificationActionReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @After
    public void releasePlayer() {
        XmPlayerManager.release();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumListViewModelPagesOnAndResumesAKnownFilter() {
        AlbumListViewModel viewModel = new AlbumListViewModel();
        viewModel.categoryId = "16";
        viewModel.selectFilter("华美京剧", "1", 20);
        AlbumFilter mostPlayed = viewModel.filter;
        viewModel.loadAlbums();
        idle();
        assertEquals(1, mostPlayed.currentPage);
        // 24 albums in pages of 20: the first load fills page 1 with 20 albums.
        assertEquals(24, mostPlayed.totalCount);

        viewModel.selectFilter("华美京剧", "2", 20);
        assertEquals(0, viewModel.filter.currentPage);
        viewModel.selectFilter("华美京剧", "1", 20);
        assertSame(mostPlayed, viewModel.filter);
        viewModel.loadAlbums();
        idle();
        // The second load on the reused filter fetches page 2, with 4 albums, so the live list
        // holds 20 + 4 = 24.
        assertEquals(2, mostPlayed.currentPage);
        assertEquals(24, viewModel.albums.getValue().size());
        // Only two combinations have been selected so far, dimensions "1" and "2".
        assertEquals(2, viewModel.filters.size());

        viewModel.selectFilter("华美京剧", "3", 20);
        AlbumFilter classic = viewModel.filter;
        viewModel.loadAlbums();
        // Both loads are queued before idle, yet each filter ends with its own 20 albums, so the
        // results do not overwrite each other.
        viewModel.selectFilter("华美京剧", "2", 20);
        viewModel.loadAlbums();
        idle();
        assertEquals(20, classic.albums.size());
        assertEquals(20, viewModel.filter.albums.size());
        // The live data holds the current filter's list object itself, not a copy.
        assertSame(viewModel.filter.albums, viewModel.albums.getValue());

        // A null tag is kept and reused the same way as any other tag.
        viewModel.selectFilter(null, "1", 20);
        AlbumFilter untagged = viewModel.filter;
        viewModel.selectFilter(null, "1", 20);
        assertSame(untagged, viewModel.filter);
    }

    @Test
    public void adaptersAnswerNullOutsideTheirLists() {
        AlbumListAdapter albums = new AlbumListAdapter();
        // An empty adapter and an index past the end both give null instead of throwing.
        assertNull(albums.getAlbum(0));
        albums.albums = Arrays.asList(new Album(1, "a", "", ""), new Album(2, "b", "", ""));
        assertEquals(2, albums.getAlbum(1).getId());
        assertNull(albums.getAlbum(2));

        TrackAdapter tracks = new TrackAdapter();
        assertNull(tracks.getTrack(0));
        tracks.tracks = Arrays.asList(new Track(7, "t", 0, 60, 0));
        assertEquals("t", tracks.getTrack(0).getTrackTitle());
        assertNull(tracks.getTrack(1));
        assertEquals(1, tracks.getItemCount());
    }

    @Test
    public void secondInsertOfAnAlbumFailsAndKeepsOneRecord() {
        // Clearing first means only this test's log lines are scanned.
        ShadowLog.clear();
        AlbumStoreViewModel store = new AlbumStoreViewModel();
        store.insert(1001, "京剧《空城计》");
        // Both inserts of id 1001 are queued. The second one fails, leaving one record, and the
        // test expects a log line beginning with "insert fail".
        store.insert(1001, "京剧《空城计》");
        idle();
        assertEquals(1, store.realm.where(AlbumRecord.class).findAll().size());
        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) failed |= item.msg.startsWith("insert fail");
        assertTrue(failed);
        store.delete(1001);
        idle();
        assertTrue(store.realm.where(AlbumRecord.class).findAll().isEmpty());
    }

    @Test
    public void receiverIgnoresBroadcastsWithoutAKnownAction() {
        List<Track> list = new ArrayList<>(Arrays.asList(new Track(1, "a", 0, 60, 0), new Track(2, "b", 1, 60, 0)));
        XmPlayerManager player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        player.playList(new TrackList(list, 1), 0);
        // One intent has no action and the other has an action the receiver does not know. The
        // player keeps playing at index 0.
        new NotificationActionReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        new NotificationActionReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentIndex());
    }

    /**
     * Only the construction with a null context is expected to throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void progressBarRejectsANullContext() {
        new ProgressBar(RuntimeEnvironment.getApplication(), null);
        new ProgressBar(null, null);
    }
}
