package album.viewmodel;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;

import java.util.List;

import i.a.a_2;

/**
 * Handles a batch album request; only the first album returned is used.
 */
public class BatchAlbumCallback implements IDataCallBack<BatchAlbumList> {
  public final AlbumViewModel viewModel;

  public BatchAlbumCallback(AlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(BatchAlbumList album) {
    a_2.d.d("getBatch");

    List<Album> albums = album.getAlbums();
    // A null or empty list leaves the album untouched and only logs.
    if (albums != null && albums.size() >= 1) {
      viewModel.album.h(albums.get(0));
    } else {
      a_2.d.h("no album");
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    a_2.d.h("getBatch failed " + errorMessage);

    // Only the message is passed on; the error code is dropped.
    viewModel.errorMessage.h(errorMessage);
  }
}
