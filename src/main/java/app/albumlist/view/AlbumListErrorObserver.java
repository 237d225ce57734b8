/*
 * Handles each error message posted for the search screen: it logs the message as a warning and,
 * while the fragment still has a context, shows a toast. The value is cast to String, so any other
 * type throws ClassCastException.
 */
package app.albumlist.view;

import androidx.lifecycle.Observer;

import app.resources2.ToastUtils;
import timber.log.Timber;

public final class AlbumListErrorObserver<T> implements Observer {
    public final SearchFragment searchFragment;

    @Override
    public void onChanged(Object message) {
        String str = (String) message;
        Timber.w("get albumList failed, %s", str);
        // The toast is skipped while getContext() returns null; the failure is still logged.
        if (searchFragment.getContext() != null) {
            ToastUtils.makeText(searchFragment.requireContext(), "获取专辑列表失败").show();
        }
    }

    public AlbumListErrorObserver(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
