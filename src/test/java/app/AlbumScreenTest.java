/*
 * Robolectric tests open AlbumActivity from intents and check its tabs, its intro text and the
 * favourite button's round trip through the store and the home screen's mine tab. Each step that
 * queues main-looper work is followed by idle(), so async Realm transactions and loaded data
 * arrive before the assertions. The expected texts depend on the album data the test environment
 * serves for ids 1025, 1002 and 9999.
 */
package app;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.officeuifabric.listitem.ListItemView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.album.tracks.AlbumIntroFragment;
import app.albumlist.view.MineFragment;
import me.obleria.xiqu.R;
import me.obleria.xiqu.ui.album.AlbumActivity;
import me.obleria.xiqu.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreenTest {

    /**
     * Runs every task queued on the main looper, which is where Realm's async callbacks and change
     * listeners are delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle afterwards lets
     * the fragments' loads finish.
     */
    static AlbumActivity open(Intent intent) {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Depends on index 0 being the intro fragment and on its view already being created.
     */
    static String summary(AlbumActivity activity) {
        AlbumIntroFragment intro = (AlbumIntroFragment) activity.fragments.get(0);
        return ((TextView) intro.getView().findViewById(R.id.fragment_album_intro_summary)).getText().toString();
    }

    @Test
    public void albumOpenedFromAListShowsItsIntroAndTracksTabs() {
        Album album = new Album(1025, "越剧《梁山伯与祝英台》", "<p>化蝶</p>", "http://covers.example/1025.jpg");
        AlbumActivity activity = open(AlbumActivity.createIntent(Robolectric.setupActivity(HomeActivity.class), album));
        assertEquals("越剧《梁山伯与祝英台》", activity.getTitle());
        TabLayout tabs = activity.findViewById(R.id.activity_album_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText());
        assertEquals("声音", tabs.getTabAt(1).getText());
        // The intro was sent as "<p>化蝶</p>" and is read back as "化蝶", so the fragment renders the
        // markup instead of showing the tags.
        assertEquals("化蝶", summary(activity).trim());
    }

    @Test
    public void favouriteButtonStoresAndRemovesTheAlbumShownInTheMineTab() {
        // The intro extra is present, even though it is empty, so the activity takes the hasExtra
        // branch and does not fetch the intro by id.
        Intent intent = new Intent().putExtra("album_id", 1002L).putExtra("album_title", "京剧《霸王别姬》")
                .putExtra("intro", "").putExtra("cover_url", "");
        AlbumActivity activity = open(intent);
        Button favourite = activity.findViewById(R.id.activity_album_favourite);
        // The store starts each test empty, so the label starts on the insert action.
        assertEquals("收藏", favourite.getText());
        favourite.performClick();
        // The insert runs asynchronously, so the label only changes after idle delivers the commit
        // and the change listener runs.
        idle();
        assertEquals("取消收藏", favourite.getText());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Page 2 of the home pager holds the mine fragment, and the idle lets it load the stored
        // albums.
        home.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        idle();
        MineFragment mine = ListScreensTest.page(home, MineFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.fragment_mine_recycler_view);
        assertEquals(1, mine.adapter.getItemCount());
        // With one stored album, the tags view is gone.
        assertEquals(android.view.View.GONE, mine.getView().findViewById(R.id.fragment_mine_tags).getVisibility());
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ListItemView row = (ListItemView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("京剧《霸王别姬》", row.getTitle());
        row.performClick();
        Intent byId = shadowOf(home).getNextStartedActivity();
        assertEquals(1002L, byId.getLongExtra("album_id", -1));
        // The reopened screen finds the record already stored, so its label starts on the remove
        // action.
        AlbumActivity reopened = open(byId);
        assertEquals("取消收藏", reopened.<Button>findViewById(R.id.activity_album_favourite).getText());
        assertTrue(summary(reopened).contains("虞姬舞剑诀别"));

        // The first activity is still favourite, so this click deletes. The mine list drops to 0
        // without a reload, which shows that it follows the store live.
        favourite.performClick();
        idle();
        assertEquals("收藏", favourite.getText());
        assertEquals(0, mine.adapter.getItemCount());
    }

    @Test
    public void unknownAlbumIdShowsTheIntroError() {
        open(new Intent().putExtra("album_id", 9999L).putExtra("album_title", "?"));
        // This intent has no intro extra, so the intro fragment fetches by id, and the failure for
        // 9999 shows as this toast.
        assertEquals("获取专辑信息失败", ShadowToast.getTextOfLatestToast());
    }
}
