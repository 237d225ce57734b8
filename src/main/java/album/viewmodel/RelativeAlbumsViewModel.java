/*
 * LiveData for related albums and errors, plus the track id that RelativeAlbumsCallback reads when
 * logging.
 */
package album.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class RelativeAlbumsViewModel extends ViewModel {
  public MutableLiveData<List<Album>> relatedAlbums = new MutableLiveData<>();
  public MutableLiveData<String> error = new MutableLiveData<>();
  public long trackId;
}
