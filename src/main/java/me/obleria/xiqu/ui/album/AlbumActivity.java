/*
 * Builds the album screen from intent extras. The intro and tracks fragments, with their tab
 * titles, sit in two public lists, and the pager adapter is given this activity. The favourite
 * state comes from a live Realm query for this album's id, run on the store view model's Realm.
 * The button's click inserts or deletes according to the favourite flag, which only
 * applyFavouriteState changes.
 */
package me.obleria.xiqu.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.Arrays;
import java.util.List;

import album.storage.AlbumRecord;
import album.storage.AlbumStoreViewModel;
import app.album.tracks.AlbumIntroFragment;
import app.album.tracks.AlbumPagerAdapter;
import app.album.tracks.AlbumTracksFragment;
import app.album.tracks.EmptyStateObserver;
import app.util.MainApplication2;
import io.realm.RealmResults;
import me.obleria.xiqu.R;

/**
 * Album screen: intro and tracks tabs, and a button that adds the album to or removes it from the
 * favourites.
 */
public class AlbumActivity extends AppCompatActivity {
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public long albumId;
    public String albumTitle;
    /**
     * True means a click deletes the stored record, false means it inserts one.
     */
    public boolean favourite;
    public Button favouriteButton;
    public AlbumStoreViewModel viewModel;
    /**
     * Live query for this album's record; its change listener keeps the button text in step.
     */
    public RealmResults<AlbumRecord> records;

    public static Intent createIntent(Context context, Album album) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("album_id", album.getId());
        intent.putExtra("album_title", album.getAlbumTitle());
        intent.putExtra("intro", album.getAlbumIntro());
        intent.putExtra("cover_url", MainApplication2.getCoverUrl(album));
        return intent;
    }

    /**
     * Both the flag and the label change together, so the text always names the action the next
     * click will take.
     */
    public static void applyFavouriteState(AlbumActivity activity, boolean favourite) {
        activity.favourite = favourite;
        activity.favouriteButton.setText(favourite ? "取消收藏" : "收藏");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        Intent intent = getIntent();
        // A missing id becomes -1, which is passed unchanged to both fragments and to the
        // favourite query.
        albumId = intent.getLongExtra("album_id", -1L);
        albumTitle = intent.getStringExtra("album_title");
        setTitle(albumTitle);

        // Opened from a list, the album's intro and cover come along; opened by id, they are fetched.
        Bundle introArgs = new Bundle();
        if (intent.hasExtra("intro")) {
            introArgs.putString("intro", intent.getStringExtra("intro"));
            introArgs.putString("cover_url", intent.getStringExtra("cover_url"));
        } else {
            introArgs.putLong("id", albumId);
        }
        AlbumIntroFragment introFragment = new AlbumIntroFragment();
        introFragment.setArguments(introArgs);
        Bundle tracksArgs = new Bundle();
        tracksArgs.putLong("album_id", albumId);
        AlbumTracksFragment tracksFragment = new AlbumTracksFragment();
        tracksFragment.setArguments(tracksArgs);
        // The order is fixed, intro at 0 and tracks at 1, and the tests read the fragments by
        // these indexes.
        fragments = Arrays.asList(introFragment, tracksFragment);
        tabTitles = Arrays.asList("简介", "声音");

        ViewPager viewPager = findViewById(R.id.activity_album_view_pager);
        // With this behaviour only the visible page is resumed, and the other page stays at most
        // started.
        viewPager.setAdapter(new AlbumPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        ((TabLayout) findViewById(R.id.activity_album_tab_layout)).setupWithViewPager(viewPager);

        // The provider returns the same view model across configuration changes, so the Realm
        // stays open until the activity finishes for good.
        viewModel = new ViewModelProvider(this).get(AlbumStoreViewModel.class);
        favouriteButton = findViewById(R.id.activity_album_favourite);
        favouriteButton.setOnClickListener(view -> {
            if (favourite) {
                viewModel.delete(albumId);
            } else {
                viewModel.insert(albumId, albumTitle);
            }
        });
        // The field name string must match AlbumRecord's field. On this main-thread Realm, the
        // results update after each committed transaction, and that update notifies the listener.
        records = viewModel.realm.where(AlbumRecord.class).equalTo("mAlbumId", albumId).findAll();
        EmptyStateObserver<RealmResults<AlbumRecord>> stateObserver = new EmptyStateObserver<>(this);
        records.addChangeListener(stateObserver);
        // Calling the observer by hand sets the button from the records already stored, before any
        // later change is reported.
        stateObserver.onChange(records);
    }
}
