/*
 * Handles a batch album response for an AlbumViewModel. On success it posts the first returned
 * album to album. On failure it posts the message to errorMessage.
 */
package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;

import java.util.List;

import timber.log.Timber;

public class BatchAlbumCallback implements IDataCallBack<BatchAlbumList> {
  public final AlbumViewModel viewModel;

  public BatchAlbumCallback(AlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(BatchAlbumList album) {
    Timber.d("getBatch");

    List<Album> albums = album.getAlbums();
    // A null or empty list posts nothing, so observers keep the album they already have. Only the
    // first entry is used, even when several come back.
    if (albums != null && albums.size() >= 1) {
      // postValue can be called from any thread, unlike setValue.
      viewModel.album.postValue(albums.get(0));
    } else {
      Timber.w("no album");
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    Timber.w("getBatch failed " + errorMessage);

    viewModel.errorMessage.postValue(errorMessage);
  }
}
