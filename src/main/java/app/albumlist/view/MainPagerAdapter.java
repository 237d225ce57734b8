package app.albumlist.view;

import a.k.d.r;
import a.k.d.w;

import androidx.fragment.app.Fragment;

import f.k.b.h_2;

public final class MainPagerAdapter extends w {
    public static final String[] titles = {"精彩推荐", "搜索", "我的收听"};

    /**
     * Positions outside 0..2 fall back to the recommend tab rather than failing.
     */
    @Override
    public Fragment f(int i) {
        if (i == 0) {
            return new RecommendFragment();
        }
        if (i == 1) {
            return new SearchFragment();
        }
        // Position 2 is the only one reaching MineFragment.
        if (i != 2) {
            return new RecommendFragment();
        }
        return new MineFragment();
    }

    @Override
    public int c() {
        return titles.length;
    }

    @Override
    public CharSequence d(int i) {
        // Out-of-range positions get an empty title.
        if (i >= 0) {
            String[] strArr = titles;
            if (i < strArr.length) {
                return strArr[i];
            }
        }
        return "";
    }

    public MainPagerAdapter(r fragmentManager) {
        super(fragmentManager);
        if (fragmentManager == null) {
            h_2.d();
            throw null;
        }
    }
}
