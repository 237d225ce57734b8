/*
 * A no-argument function that returns the fragment it was built with. SearchFragment passes it to
 * SearchViewModelStoreProvider so that the view model store is taken from that fragment.
 */
package app.albumlist.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {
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
