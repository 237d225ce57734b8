/*
 * Hosts the album search screen. onViewCreated sets the search view model's category, subscribes
 * an error observer and an album observer, fills the tag grid with a TagAdapter, and wires the
 * result list with a vertical layout, a click listener and the album adapter. Query submits go to
 * SearchQueryListener. Child views are found through findCachedView, and onDestroyView empties
 * that cache. The view model is created on the first getViewModel call, from this fragment's own
 * store.
 */
package app.albumlist.view;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;

import album.viewmodel.SearchViewModel;
import app.albumlist.callbacks.AlbumListAdapter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import me.obleria.xiqu.R;

public final class SearchFragment extends Fragment {

    /**
     * Created lazily by findCachedView and emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Lazy holder built in the constructor; getViewModel resolves it through the store given by
     * SearchViewModelStoreProvider.
     */
    public final kotlin.Lazy viewModel;

    /**
     * The observers and the click listener read this field on each event. onViewCreated replaces
     * it when the list has no adapter, so they must not keep their own reference.
     */
    public AlbumListAdapter albumAdapter = new AlbumListAdapter();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflates without attaching to viewGroup; the fragment system adds the returned view
            // itself.
            return layoutInflater.inflate(2131492921, viewGroup, false);
        }
        // A null inflater fails here with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy. Without clearing, a recreated view would
        // get stale views back from findCachedView.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // category the search requests are restricted to
            getViewModel().keyword = "16";
            // Both observers are bound to the view lifecycle owner. They stop with this view, and
            // a recreated view subscribes fresh ones without stacking duplicates.
            getViewModel().error.observe(getViewLifecycleOwner(), new AlbumListErrorObserver<>(this));
            getViewModel().albums.observe(getViewLifecycleOwner(), new AlbumListObserver<>(this));
            GridView grid = (GridView) findCachedView(R.id.fragment_search_tags);
            // A newly inflated grid has no adapter, so this runs for each new view. A missing grid
            // reaches the NullPointerException below.
            if ((grid != null ? grid.getAdapter() : null) == null) {
                TagAdapter tagAdapter = new TagAdapter(getContext());
                GridView grid2 = (GridView) findCachedView(R.id.fragment_search_tags);
                if (grid2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                grid2.setAdapter(tagAdapter);
            }
            SwipeRecyclerView recyclerView = (SwipeRecyclerView) findCachedView(R.id.fragment_search_recycler_view);
            if ((recyclerView != null ? recyclerView.getAdapter() : null) == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                SwipeRecyclerView recyclerView2 = (SwipeRecyclerView) findCachedView(R.id.fragment_search_recycler_view);
                if (recyclerView2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                recyclerView2.setLayoutManager(linearLayoutManager);
                SwipeRecyclerView clickableView = (SwipeRecyclerView) findCachedView(R.id.fragment_search_recycler_view);
                if (clickableView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Order matters: the click listener goes on before setAdapter at the end of this
                // block.
                clickableView.setOnItemClickListener(new SearchAlbumClickListener(this));
                Timber.d("setOnItemClickListener");
                // A fresh adapter replaces the one made at construction. The observers and the
                // click listener pick it up because they read the field on each event.
                albumAdapter = new AlbumListAdapter();
                SwipeRecyclerView recyclerView3 = (SwipeRecyclerView) findCachedView(R.id.fragment_search_recycler_view);
                if (recyclerView3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                recyclerView3.setAdapter(albumAdapter);
                Timber.d("setAdapter");
            }
            SearchView searchView = (SearchView) findCachedView(R.id.fragment_search_search_view);
            if (searchView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Shows the query field expanded instead of collapsed to a search icon.
            searchView.setIconifiedByDefault(false);
            SearchView search = (SearchView) findCachedView(R.id.fragment_search_search_view);
            if (search == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            search.setOnQueryTextListener(new SearchQueryListener(this));
            return;
        }
        // A null view ends here with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(view, "view");
        throw null;
    }

    // Looks a view up by id in the fragment's root view and caches the result.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed ints. A cached null counts as missing, so an absent id is looked up again
        // on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is destroyed, getView is null and nothing is
            // cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public SearchFragment() {
        // The owner function returns this fragment, so the view model lives in this fragment's
        // store rather than the activity's.
        SearchFragmentOwner owner = new SearchFragmentOwner(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchViewModelStoreProvider(owner),
                null);
    }

    /**
     * Static accessor that SearchQueryListener uses to reach the lazily created view model.
     */
    public static final SearchViewModel viewModelOf(SearchFragment searchFragment) {
        return searchFragment.getViewModel();
    }

    public final SearchViewModel getViewModel() {
        // The first call creates or fetches the SearchViewModel from the store; later calls return
        // that same instance.
        return (SearchViewModel) viewModel.getValue();
    }
}
