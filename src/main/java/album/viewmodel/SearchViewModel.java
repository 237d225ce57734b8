/*
 * Holds the search inputs (keyword, a page starting at 1, pageSize 100) and the LiveData that
 * SearchAlbumsCallback fills.
 */
package album.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class SearchViewModel extends ViewModel {
  public String keyword;
  public int pageSize = 100;
  public int page = 1;

  public MutableLiveData<List<Album>> albums = new MutableLiveData<>();
  public MutableLiveData<String> error = new MutableLiveData<>();

  @Override
  public void onCleared() {

  }
}
