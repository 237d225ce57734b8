/*
 * Supplies the album activity's tab pages to a pager. The page count, each page and each title are
 * read from AlbumActivity's fragments and tabTitles lists on every call, so the adapter keeps no
 * copy. The fragments list must be non-null before the pager asks for a count or a page, or an NPE
 * is thrown.
 */
package app.album.tracks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.obleria.xiqu.ui.album.AlbumActivity;

public final class AlbumPagerAdapter extends FragmentPagerAdapter {
    public final AlbumActivity activity;

    @Override
    public int getCount() {
        List<Fragment> fragments = activity.fragments;
        Integer size = fragments != null ? fragments.size() : null;
        if (size == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, so tabTitles needs at least as many entries as
        // fragments.
        return activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        List<Fragment> fragments = activity.fragments;
        Fragment fragment = fragments != null ? fragments.get(position) : null;
        if (fragment == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        return fragment;
    }

    public AlbumPagerAdapter(AlbumActivity activity, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.activity = activity;
    }
}
