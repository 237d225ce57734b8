/*
 * Supplies fragments to the main view pager. Position 0 and any unknown position give a
 * RecommendFragment, 1 gives a SearchFragment and 2 gives a MineFragment. The page count and
 * titles come from the titles array, so adding a page means extending both the array and getItem.
 */
package app.albumlist.view;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public static final String[] titles = {"精彩推荐", "搜索", "我的收听"};

    @Override
    public Fragment getItem(int i) {
        // Each call builds a new fragment; FragmentPagerAdapter asks for one only when no fragment
        // for that position exists yet.
        if (i == 0) {
            return new RecommendFragment();
        }
        if (i == 1) {
            return new SearchFragment();
        }
        if (i != 2) {
            return new RecommendFragment();
        }
        return new MineFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Positions out of range, e.g. -1 or 3, get an empty title instead of an
        // ArrayIndexOutOfBoundsException.
        if (i >= 0) {
            String[] strArr = titles;
            if (i < strArr.length) {
                return strArr[i];
            }
        }
        return "";
    }

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // A null fragmentManager ends construction with a NullPointerException.
        if (fragmentManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
