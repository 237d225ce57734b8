/*
 * Shows a fixed toast on the hosting activity whenever the recommend fragment's view model reports
 * a load error; the message itself is ignored.
 */
package app.albumlist.view;

import androidx.lifecycle.Observer;

public final class RecommendLoadErrorObserver<T> implements Observer<String> {

    public final RecommendFragment fragment;

    public RecommendLoadErrorObserver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        // requireActivity throws if the fragment is detached when the error arrives.
        app.resources2.ToastUtils.makeText(fragment.requireActivity(), "\u52a0\u8f7d\u6570\u636e\u5f02\u5e38").show();
    }

}
