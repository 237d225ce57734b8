package app.album.tracks;

import a.k.d.r;
import a.k.d.w;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.obleria.xiqu.ui.album.AlbumActivity;

public final class AlbumPagerAdapter extends w {
    public final AlbumActivity activity;

    @Override
    public int c() {
        List<Fragment> fragments = activity.fragments;
        // A null fragment list is never reported as zero pages; it ends in a throw instead.
        Integer size = fragments != null ? fragments.size() : null;
        if (size == null) {
            f.k.b.h_2.d();
            throw null;
        }
        return size;
    }

    @Override
    public CharSequence d(int position) {
        // tabTitles must hold a title for every index below the fragment count.
        return activity.tabTitles.get(position);
    }

    @Override
    public Fragment f(int position) {
        List<Fragment> fragments = activity.fragments;
        Fragment fragment = fragments != null ? fragments.get(position) : null;
        if (fragment == null) {
            f.k.b.h_2.d();
            throw null;
        }
        return fragment;
    }

    public AlbumPagerAdapter(AlbumActivity activity, r fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.activity = activity;
    }
}
