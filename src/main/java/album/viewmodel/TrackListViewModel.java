package album.viewmodel;

import a.m.p;
import a.m.x;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

import i.a.a_2;

public class TrackListViewModel extends x {
  public int page = 1;
  public p<String> error = new p<>();
  public p<Integer> totalPage
      = new p<>();
  public p<TrackList> tracks
      = new p<>();
  public String categoryId;
  public long albumId = -1;

  public void loadTracks() {
    // A negative albumId means none is set, so no request is made.
    if (albumId < 0) {
      a_2.d.h("albumId < 0");
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("category_id", categoryId);
    map.put("album_id", String.valueOf(albumId));
    // Tracks come in ascending order, up to 200 per request, for the current page.
    map.put("sort", "asc");
    // page starts at 1 and is never advanced in this method.
    map.put("page", String.valueOf(page));
    int pageSize = 200;
    map.put("count", String.valueOf(pageSize));

    CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
      @Override
      public void onSuccess(TrackList trackList) {
        a_2.d.d("getTracks success");

        tracks.h(trackList);
        totalPage.h(trackList.getTotalPage());
      }

      @Override
      public void onError(int i, String s) {
        a_2.d.h("getTracks failed, %s", s);

        error.h(s);
      }
    });
  }
}
