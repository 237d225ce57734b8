package app.albumlist.view;

import androidx.fragment.app.Fragment;

import f.k.a.a_2;
import f.k.b.i_2;

/**
 * Supplies this fragment as the ViewModel owner; invoke returns the same fragment instance on
 * every call.
 */
public final class SearchFragmentOwner extends i_2 implements a_2<Fragment> {
    public final Fragment fragment;

    public SearchFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
