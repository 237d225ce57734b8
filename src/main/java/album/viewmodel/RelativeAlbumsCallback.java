package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;

import i.a.a_2;

/**
 * Reports related albums for viewModel.trackId; on failure only the message reaches the view
 * model.
 */
public class RelativeAlbumsCallback implements IDataCallBack<RelativeAlbums> {
  public final RelativeAlbumsViewModel viewModel;

  public RelativeAlbumsCallback(RelativeAlbumsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(RelativeAlbums relativeAlbums) {
    a_2.d.d("getRelativeAlbums success, trackId " + viewModel.trackId);

    viewModel.relatedAlbums.h(relativeAlbums.getRelativeAlbumList());
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    a_2.d.d("getRelativeAlbums failed, code " + errorCode + ", " + errorMessage);

    viewModel.error.h(errorMessage);
  }
}
