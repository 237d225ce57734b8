/*
 * Passes a related-albums response into a RelativeAlbumsViewModel. The album list goes to
 * relatedAlbums and a failure message goes to error. trackId is read only for the log line.
 */
package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.RelativeAlbums;

import timber.log.Timber;

public class RelativeAlbumsCallback implements IDataCallBack<RelativeAlbums> {
  public final RelativeAlbumsViewModel viewModel;

  public RelativeAlbumsCallback(RelativeAlbumsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(RelativeAlbums relativeAlbums) {
    Timber.d("getRelativeAlbums success, trackId " + viewModel.trackId);

    // The list is posted exactly as returned, without any null or empty check, and it replaces
    // whatever was posted before.
    viewModel.relatedAlbums.postValue(relativeAlbums.getRelativeAlbumList());
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    Timber.d("getRelativeAlbums failed, code " + errorCode + ", " + errorMessage);

    viewModel.error.postValue(errorMessage);
  }
}
