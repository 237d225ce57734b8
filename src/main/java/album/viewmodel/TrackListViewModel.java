/*
 * Fetches one page of an album's tracks through the SDK's getTracks call. The whole TrackList and
 * its total page count are published to separate LiveData, and failures go to error. Callers set
 * albumId, categoryId and page before calling loadTracks.
 */
package album.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TrackListViewModel extends ViewModel {
  public int page = 1;
  public MutableLiveData<String> error = new MutableLiveData<>();
  public MutableLiveData<Integer> totalPage
      = new MutableLiveData<>();
  public MutableLiveData<TrackList> tracks
      = new MutableLiveData<>();
  public String categoryId;
  public long albumId = -1;

  public void loadTracks() {
    // albumId starts at -1, so a call made before an id is set only logs and returns. No request
    // is sent and nothing is posted.
    if (albumId < 0) {
      Timber.w("albumId < 0");
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("category_id", categoryId);
    map.put("album_id", String.valueOf(albumId));
    // Tracks are requested in ascending order.
    map.put("sort", "asc");
    map.put("page", String.valueOf(page));
    // Each request asks for 200 tracks whatever the caller wants. page is 1-based, so the default
    // page 1 is the first.
    int pageSize = 200;
    map.put("count", String.valueOf(pageSize));

    CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
      @Override
      public void onSuccess(TrackList trackList) {
        Timber.d("getTracks success");

        tracks.postValue(trackList);
        // totalPage comes from the same response, so a paging UI can compare it with page to stop
        // at the last one.
        totalPage.postValue(trackList.getTotalPage());
      }

      @Override
      public void onError(int i, String s) {
        Timber.w("getTracks failed, %s", s);

        error.postValue(s);
      }
    });
  }
}
