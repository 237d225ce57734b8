/*
 * Robolectric tests cover the home screen's recommend and search tabs, AlbumListActivity's paging
 * and dimension chips, and the play buttons that open PlayActivity only while the shared player is
 * playing. Counts, ids and titles come from the album data the test environment serves. The player
 * singleton is released after each test, so one test's playlist does not carry into the next.
 */
package app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.albumlist.callbacks.AlbumListAdapter;
import app.albumlist.callbacks.AlbumListLoadMoreListener;
import app.albumlist.view.RecommendFragment;
import app.albumlist.view.SearchFragment;
import me.obleria.xiqu.R;
import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.albumlist.AlbumListActivity;
import me.obleria.xiqu.ui.home.HomeActivity;
import me.obleria.xiqu.ui.play.PlayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @After
    public void releasePlayer() {
        // XmPlayerManager.getInstance hands out one shared player, so releasing it resets the
        // state between tests.
        XmPlayerManager.release();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type that the home screen's fragment manager holds.
     * AlbumScreenTest also uses it. It fails with the type's name when that fragment has not been
     * created.
     */
    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void recommendTabShowsTagsAndAlbumsAndOpensAnAlbum() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        RecommendFragment recommend = page(home, RecommendFragment.class);
        GridView tags = recommend.getView().findViewById(R.id.fragment_recommend_tags);
        // Six tags are shown, and the first is the same tag the album-list tests load.
        assertEquals(6, tags.getAdapter().getCount());
        assertEquals("华美京剧", tags.getAdapter().getItem(0));
        GridView albums = recommend.getView().findViewById(R.id.fragment_recommend_albums);
        assertEquals(16, albums.getAdapter().getCount());
        Album first = (Album) albums.getAdapter().getItem(0);

        // The position is all that matters here, since the view is null and the id is 0. The
        // started intent carries the extra keys that AlbumActivity.createIntent writes.
        albums.performItemClick(null, 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.getId(), opened.getLongExtra("album_id", -1));
        assertEquals(first.getAlbumTitle(), opened.getStringExtra("album_title"));

        // setValue on the main thread runs the observer at once, so the toast is already shown
        // without idle.
        recommend.getViewModel().error.setValue("down");
        assertEquals("加载数据异常", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The extra key "TAG" names the tag to list, and callers idle afterwards to let the first page
     * arrive.
     */
    static ActivityController<AlbumListActivity> albumList(String tag) {
        Intent intent = new Intent().putExtra("TAG", tag);
        return Robolectric.buildActivity(AlbumListActivity.class, intent).setup();
    }

    @Test
    public void albumListLoadsTheTagByDimensionAndPagesToTheEnd() {
        AlbumListActivity activity = albumList("华美京剧").get();
        idle();
        assertEquals("华美京剧", activity.getTitle());
        AlbumListAdapter adapter = activity.adapter;
        // The first page holds 20 albums, starting with id 1003.
        assertEquals(20, adapter.getItemCount());
        assertEquals(1003, adapter.getAlbum(0).getId());
        // A copy keeps this page's contents for the later comparison, even if the adapter's list
        // is changed in place.
        List<Album> mostPlayed = new ArrayList<>(adapter.albums);

        // This tag has 24 albums in pages of 20. Page 1 gave 20, and this load adds the remaining
        // 4, so the count is 24 and currentPage reaches totalPage at 2.
        new AlbumListLoadMoreListener(activity).onLoadMore();
        idle();
        assertEquals(24, adapter.getItemCount());
        assertEquals(2, activity.getViewModel().filter.currentPage);
        assertEquals(2, activity.getViewModel().filter.totalPage);

        ChipGroup chips = activity.findViewById(R.id.activity_album_list_chip_group_dimension);
        // Chip index 1 selects dimension "2". The list restarts at a first page of 20 in a
        // different order, so the accumulated 24 are not kept.
        chips.getChildAt(1).performClick();
        idle();
        assertEquals("2", activity.getDimension());
        assertEquals(20, adapter.getItemCount());
        assertTrue(!mostPlayed.equals(adapter.albums));
    }

    @Test
    public void albumListReportsAFailedLoad() {
        AlbumListActivity activity = albumList("华美京剧").get();
        // Dimension "9" sends the load down the error path, as the toast below shows.
        activity.getViewModel().selectFilter("华美京剧", "9", 20);
        activity.getViewModel().loadAlbums();
        idle();
        assertEquals("获取专辑列表失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playButtonsOpenThePlayScreenOnlyWhilePlaying() {
        AlbumListActivity list = albumList("温婉越剧").get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Nothing is playing yet, so the fab only toasts, and toPlayActivity starts no activity.
        list.findViewById(R.id.fab).performClick();
        assertEquals("当前没有播放", ShadowToast.getTextOfLatestToast());
        home.toPlayActivity(null);
        assertNull(shadowOf(home).getNextStartedActivity());

        List<Track> tracks = new ArrayList<>();
        tracks.add(new Track(1, "a", 0, 60, 1));
        // Once a playlist starts at index 0, both the fab and toPlayActivity start PlayActivity.
        XmPlayerManager.getInstance(home).playList(new TrackList(tracks, 1), 0);
        list.findViewById(R.id.fab).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        home.toPlayActivity(null);
        assertEquals(PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsFoundAlbumsAndOpensOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        SearchFragment search = page(home, SearchFragment.class);
        SearchView searchView = search.getView().findViewById(R.id.fragment_search_search_view);
        // Passing true submits the query, which runs the search; idle delivers the results.
        searchView.setQuery("霸王", true);
        idle();
        // Once results arrive, the tag view is hidden, and exactly one album matches "霸王".
        assertEquals(View.GONE, search.getView().findViewById(R.id.fragment_search_tags).getVisibility());
        assertEquals(1, search.albumAdapter.getItemCount());
        assertEquals("京剧《霸王别姬》", search.albumAdapter.getAlbum(0).getAlbumTitle());
        RecyclerView list = search.getView().findViewById(R.id.fragment_search_recycler_view);
        // Layout is needed so that row 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002, opened.getLongExtra("album_id", -1));

        // An empty query submitted straight to the listener ends in the load-failure toast.
        new app.albumlist.view.SearchQueryListener(search).onQueryTextSubmit("");
        idle();
        assertEquals("获取专辑列表失败", ShadowToast.getTextOfLatestToast());
    }
}
