package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import i.a.a_2;

/**
 * Hands the found album list over as is; on failure only the message is kept.
 */
public class SearchAlbumsCallback implements IDataCallBack<SearchAlbumList> {
  public final SearchViewModel viewModel;

  public SearchAlbumsCallback(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(SearchAlbumList searchAlbumList) {
    a_2.d.d("getSearchedAlbums success");

    viewModel.albums.h(searchAlbumList.getAlbums());
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    a_2.d.h("getSearchedAlbums failed %s", errorMessage);

    viewModel.error.h(errorMessage);
  }
}
