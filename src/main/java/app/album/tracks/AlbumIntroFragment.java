/*
 * Shows an album's HTML intro text and cover image. The arguments choose the source in
 * onCreateView. With an "id", onResume observes the AlbumViewModel and sends a batch album
 * request, and the result reaches showIntroAndCover through AlbumInfoObserver. Without an id, the
 * "intro" and "cover_url" arguments are shown directly on resume. Views are looked up once per id
 * and kept in viewCache, which onDestroyView clears. The view model is created lazily and scoped
 * to this fragment's own ViewModelStore.
 */
package app.album.tracks;

import com.bumptech.glide.util.Preconditions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import album.viewmodel.AlbumViewModel;
import album.viewmodel.BatchAlbumCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import me.obleria.xiqu.R;

public final class AlbumIntroFragment extends Fragment {
    /**
     * -1 means no id was given. onResume uses the request path only when albumId > 0, so zero and
     * negative ids fall back to the intro and cover arguments.
     */
    public long albumId = -1L;
    public String introText;
    public String coverUrl;

    /**
     * An empty intro leaves the summary text unchanged. An empty cover skips the image load. This
     * must run while the view exists, because findCachedView returns null without one and that
     * null ends in a thrown NPE.
     */
    public final void showIntroAndCover(String intro, String cover) {
        if (!TextUtils.isEmpty(intro)) {
            TextView summaryView = (TextView) findCachedView(R.id.fragment_album_intro_summary);
            if (summaryView == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            summaryView.setText(Html.fromHtml(intro));
        }

        // Here the summary view comes from viewCache, since the lookup above stored it.
        TextView summaryView = (TextView) findCachedView(R.id.fragment_album_intro_summary);
        if (summaryView == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        summaryView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(cover)) {
            // load the cover image into the cover view
            Context context = getContext();
            Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManagerRetriever retriever = Glide.get(context).getRequestManagerRetriever();
            if (retriever == null) {
                throw null;
            }

            Preconditions.checkNotNull(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            RequestManager requestManager;
            // Off the main thread, Glide ties the load to the application context, so it does not
            // follow this fragment's lifecycle. On the main thread it is bound to this fragment.
            if (com.bumptech.glide.util.Util.isOnBackgroundThread()) {
                requestManager = retriever.get(getContext().getApplicationContext());
            } else {
                requestManager = retriever.get(this);
            }

            if (requestManager == null) {
                throw null;
            }

            RequestBuilder<Drawable> requestBuilder = requestManager.load(cover);
            // The same drawable serves for a failed load and for a null model. A separate one
            // shows while loading.
            BaseRequestOptions options = requestBuilder.error(2131230878).placeholder(2131230879).fallback(2131230878);
            if (options == null) {
                throw null;
            }

            // fitCenter scales the cover to fit inside the ImageView while keeping its aspect
            // ratio.
            RequestBuilder<Drawable> coverRequest = (RequestBuilder<Drawable>) options.fitCenter();
            ImageView coverView = (ImageView) findCachedView(R.id.fragment_album_intro_cover);
            if (coverView == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            coverRequest.into(coverView);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(2131492917, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // An "id" argument wins, and intro and cover_url are then not read. With no arguments
            // at all, nothing is set and onResume shows nothing, because introText stays null.
            if (args.containsKey("id")) {
                albumId = args.getLong("id");
            } else {
                introText = args.getString("intro", "");
                coverUrl = args.getString("cover_url", "");
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references into the destroyed view, so lookups after recreation find the
        // new views.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (albumId > 0L) {
            // A new pair of observers is registered on each resume. They are bound to the view
            // lifecycle, so they detach when the view is destroyed.
            getViewModel().album.observe(getViewLifecycleOwner(), new AlbumInfoObserver<>(this));
            getViewModel().errorMessage.observe(getViewLifecycleOwner(), new AlbumErrorObserver<>(this));
            // The id is stored in the view model first, because the request below reads it back
            // from there.
            getViewModel().albumId = albumId;

            AlbumViewModel albumViewModel = getViewModel();
            long mAlbumId = albumViewModel.albumId;
            if (mAlbumId < 0L) {
                timber.log.Timber.w("mAlbumId < 0");
            } else {
                // The single id is sent under the key "ids", and the reply goes to
                // BatchAlbumCallback, which holds the view model.
                HashMap<String, String> params = new HashMap<>();
                params.put("ids", String.valueOf(mAlbumId));
                CommonRequest.getBatch(params, new BatchAlbumCallback(albumViewModel));

            }
        } else {
            // When set from arguments, both strings are non-null, because getString falls back to
            // "". Empty values then just skip their part in showIntroAndCover.
            String text = introText;
            if (text != null) {
                String image = coverUrl;
                if (image != null) {
                    showIntroAndCover(text, image);
                }
            }
        }

    }

    /**
     * Static bridge that AlbumInfoObserver uses to reach showIntroAndCover.
     */
    public static final void updateIntroAndCover(AlbumIntroFragment fragment, String text, String image) {
        fragment.showIntroAndCover(text, image);
    }

    /**
     * The first call creates or fetches the AlbumViewModel from the fragment's store. Later calls
     * return that same instance.
     */
    public final AlbumViewModel getViewModel() {
        kotlin.Lazy lazyViewModel = this.viewModel;
        return (AlbumViewModel) lazyViewModel.getValue();
    }

    public HashMap viewCache;

    /**
     * The cache is keyed by view id. On a miss it searches getView(). It returns null without
     * caching anything when the fragment has no view.
     */
    public View findCachedView(int id) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        if (cached == null) {
            view = getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            cache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    public final kotlin.Lazy viewModel;

    /**
     * FragmentProvider yields this fragment, and ViewModelStoreProvider turns it into this
     * fragment's ViewModelStore for the lazy view model.
     */
    public AlbumIntroFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AlbumViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
