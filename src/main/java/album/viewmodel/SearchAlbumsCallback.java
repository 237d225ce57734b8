/*
 * Passes a search response into a SearchViewModel. Found albums are posted to albums, and a
 * failure is logged and posted to error.
 */
package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import timber.log.Timber;

public class SearchAlbumsCallback implements IDataCallBack<SearchAlbumList> {
  public final SearchViewModel viewModel;

  public SearchAlbumsCallback(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(SearchAlbumList searchAlbumList) {
    Timber.d("getSearchedAlbums success");

    // Each response replaces the previous list instead of adding to it.
    viewModel.albums.postValue(searchAlbumList.getAlbums());
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    Timber.w("getSearchedAlbums failed %s", errorMessage);

    viewModel.error.postValue(errorMessage);
  }
}
