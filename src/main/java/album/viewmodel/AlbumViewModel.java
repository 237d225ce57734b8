/*
 * Holds one album and a load error as LiveData for a screen. albumId starts at -1 until a caller
 * sets it.
 */
package album.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public class AlbumViewModel extends ViewModel {
  public MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public MutableLiveData<Album> album = new MutableLiveData<>();
  public long albumId = -1;
}
