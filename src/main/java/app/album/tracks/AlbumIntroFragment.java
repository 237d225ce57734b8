package app.album.tracks;

import a.k.d.r;
import a.t.t;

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

import c.b.a.m.p.c.q;
import c.b.a.n.l;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import f.k.b.m;

import java.util.HashMap;

import me.obleria.xiqu.R;

public final class AlbumIntroFragment extends Fragment {
    public long albumId = -1L;
    public String introText;
    public String coverUrl;

    /**
     * An empty intro leaves the summary text unchanged, and an empty cover skips the image load.
     */
    public final void showIntroAndCover(String intro, String cover) {
        if (!TextUtils.isEmpty(intro)) {
            TextView summaryView = (TextView) findCachedView(R.id.fragment_album_intro_summary);
            if (summaryView == null) {
                f.k.b.h_2.d();
                throw null;
            }

            summaryView.setText(Html.fromHtml(intro));
        }

        TextView summaryView = (TextView) findCachedView(R.id.fragment_album_intro_summary);
        if (summaryView == null) {
            f.k.b.h_2.d();
            throw null;
        }
        // This is set on every call, even when the intro is empty.
        summaryView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(cover)) {
            // load the cover image into the cover view
            Context context = l();
            t.d(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            l retriever = c.b.a.b_2.b(context).f;
            if (retriever == null) {
                throw null;
            }

            t.d(l(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            c.b.a.i_2 requestManager;
            if (c.b.a.s.j.j()) {
                requestManager = retriever.b(l().getApplicationContext());
            } else {
                r fragmentManager = k();
                Context fragmentContext = l();
                boolean visible;
                View root;
                // Beyond the first two checks, the root view must exist, be attached to a window
                // and report VISIBLE (0).
                if (A() && !y && (root = I) != null && root.getWindowToken() != null && I.getVisibility() == 0) {
                    visible = true;
                } else {
                    visible = false;
                }

                requestManager = retriever.f(fragmentContext, fragmentManager, this, visible);
            }

            if (requestManager == null) {
                throw null;
            }

            c.b.a.h_2 requestBuilder = new c.b.a.h_2(requestManager.a_4, requestManager, Drawable.class, requestManager.b);
            requestBuilder.I = cover;
            requestBuilder.L = true;
            c.b.a.q.a_2 options = (c.b.a.h_2) ((c.b.a.h_2) ((c.b.a.h_2) requestBuilder.e(2131230878)).j(2131230879)).f(2131230878);
            if (options == null) {
                throw null;
            }

            c.b.a.q.a_2 transformed = options.q(c.b.a.m.p.c.l.a, new q());
            transformed.y = true;
            c.b.a.h_2 coverRequest = (c.b.a.h_2) transformed;
            ImageView coverView = (ImageView) findCachedView(R.id.fragment_album_intro_cover);
            if (coverView == null) {
                f.k.b.h_2.d();
                throw null;
            }

            coverRequest.w(coverView);
        }

    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492917, container, false);
        Bundle args = this.f_4;
        if (args != null) {
            // An "id" argument means the intro is fetched remotely. Otherwise the intro and cover
            // come from the arguments, defaulting to empty strings.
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
    public void P() {
        // The view cache is cleared so views from the destroyed layout are not handed out for the
        // next one.
        D = true;
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void Z() {
        D = true;
        // The default -1, and also 0, take the arguments path instead of a request.
        if (albumId > 0L) {
            // Both observers are registered before the batch request is sent.
            getViewModel().album.d(x(), new AlbumInfoObserver<>(this));
            getViewModel().errorMessage.d(x(), new AlbumErrorObserver<>(this));
            getViewModel().albumId = albumId;

            AlbumViewModel getAlbumBatch = getViewModel();
            long mAlbumId = getAlbumBatch.albumId;
            // albumId was just set to a value above zero, so this branch is not reached from here.
            if (mAlbumId < 0L) {
                i.a.a_2.d.h("mAlbumId < 0", new Object[0]);
            } else {
                HashMap<String, String> params = new HashMap<>();
                // A single id is sent as decimal text; for example, album 12345 gives "12345".
                params.put("ids", String.valueOf(mAlbumId));
                CommonRequest.getBatch(params, new BatchAlbumCallback(getAlbumBatch));

            }
        } else {
            String text = introText;
            // Both values must be non-null. The arguments path defaults them to "", so the call
            // still runs when they are missing.
            if (text != null) {
                String image = coverUrl;
                if (image != null) {
                    showIntroAndCover(text, image);
                }
            }
        }

    }

    public static final void updateIntroAndCover(AlbumIntroFragment fragment, String text, String image) {
        fragment.showIntroAndCover(text, image);
    }

    public final AlbumViewModel getViewModel() {
        f.b_2 lazyViewModel = this.viewModel;
        return (AlbumViewModel) lazyViewModel.getValue();
    }

    public HashMap viewCache;

    /**
     * Returns null before the view exists. A null lookup is stored, but it is retried next time
     * because get returns null.
     */
    public View findCachedView(int id) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        if (cached == null) {
            view = this.I;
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

    public final f.b_2 viewModel;

    public AlbumIntroFragment() {
        // The owner producer returns this fragment itself, so the view model is looked up through
        // it.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel = a.b.k.r.x(this,
                m.a(AlbumViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                null);
    }

    @Override
    public void K(Bundle bundle) {
        super.K(bundle);
    }
}
