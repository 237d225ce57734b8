package app.albumlist.view;

import androidx.lifecycle.Observer;

public final class RecommendLoadErrorObserver<T> implements Observer<String> {

    public final RecommendFragment fragment;

    public RecommendLoadErrorObserver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        // The message is ignored; every error shows the same fixed notice.
        d.a.a.e_2.a(fragment.requireActivity(), "\u52a0\u8f7d\u6570\u636e\u5f02\u5e38").show();
    }

}
