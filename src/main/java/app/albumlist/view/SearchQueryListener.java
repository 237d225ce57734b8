/*
 * Turns a submitted query into an album search. It reads the category, page and page size from the
 * fragment's SearchViewModel and sends them with the query text through
 * CommonRequest.getSearchedAlbums. The response goes to a SearchAlbumsCallback bound to that view
 * model. Both callbacks return false, so the SearchView keeps its default handling.
 */
package app.albumlist.view;

import androidx.appcompat.widget.SearchView;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.HashMap;

import album.viewmodel.SearchAlbumsCallback;
import album.viewmodel.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Typing does not search; only onQueryTextSubmit sends a request.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment searchFragment;

    @Override
    public boolean onQueryTextChange(String str) {
        // Every non-null text returns false; a null text fails with an exception naming the
        // parameter.
        if (str != null) {
            return false;
        }
        Intrinsics.checkParameterIsNotNull(str, "newText");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        if (str != null) {
            SearchViewModel viewModel = SearchFragment.viewModelOf(searchFragment);
            if (viewModel == null) {
                throw null;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // The category comes from the keyword field, which SearchFragment sets; page and count
            // are sent as decimal strings.
            hashMap.put("category_id", viewModel.keyword);
            hashMap.put("page", String.valueOf(viewModel.page));
            hashMap.put("count", String.valueOf(viewModel.pageSize));
            hashMap.put("q", str);
            // The request is asynchronous. Results reach the view model through the callback, not
            // through this method's return value.
            CommonRequest.getSearchedAlbums(hashMap, new SearchAlbumsCallback(viewModel));
            return false;
        }
        // A null query fails here with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(str, "query");
        throw null;
    }

    public SearchQueryListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
