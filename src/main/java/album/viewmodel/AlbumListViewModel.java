package album.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AlbumListViewModel extends ViewModel {
  public MutableLiveData<List<Album>> albums = new MutableLiveData<>();
  public MutableLiveData<String> error = new MutableLiveData<>();
  public String categoryId;

  public List<AlbumFilter> filters = new ArrayList<>();
  public AlbumFilter filter;

  /**
   * Requires selectFilter to have run first, since filter is null before that.
   */
  public void loadAlbums() {
    // The answer goes to the filter it was asked for, even if selectFilter has moved on by then.
    final AlbumFilter filter = this.filter;
    //filter 初始化 currentPage 为 0 的时候，当前页面是1
    int pageToLoad = Math.max(1, filter.currentPage + 1);
    Timber.d("page " + pageToLoad);
    // Example: after page 2 loads, currentPage is 2, so the next call requests page 3.
    Map<String, String> params = new HashMap<>();
    params.put("category_id", categoryId);
    params.put("count", String.valueOf(filter.pageSize));
    params.put("page", String.valueOf(pageToLoad));
    params.put("calc_dimension", filter.calcDimension);
    // A null or empty tag leaves tag_name out of the request.
    if (!TextUtils.isEmpty(filter.tagName)) {
      params.put("tag_name", filter.tagName);
    }

    Timber.d("param " + params);

    CommonRequest.getAlbumList(params, new IDataCallBack<AlbumList>() {
      @Override
      public void onSuccess(AlbumList albumList) {
        Timber.d("getAlbumList success, tag " + albumList.getTagName() + ", page " + albumList.getCurrentPage());

        filter.totalPage = albumList.getTotalPage();
        filter.totalCount = albumList.getTotalCount();
        filter.currentPage = albumList.getCurrentPage();
        // Pages are appended, so each call must fetch the next page, not reload one.
        filter.albums.addAll(albumList.getAlbums());

        Timber.d("totalPage " + filter.totalPage
            + ", totalCount " + filter.totalCount
            + ", loadedPage " + filter.currentPage);

        // The whole accumulated list is handed over, not just the new page, while its filter is
        // still the selected one.
        if (filter == AlbumListViewModel.this.filter) albums.postValue(filter.albums);
      }


      @Override
      public void onError(int i, String message) {
        Timber.d("getAlbumList failed, code " + i + ", " + message);

        error.postValue(message);
      }
    });
  }

  /**
   * Reuses a filter with the same tag, dimension and page size so its loaded pages survive;
   * otherwise creates and keeps a new one.
   */
  public void selectFilter(String tagName, String calcDimension, int pageSize) {
    //check if have filter with same options
    AlbumFilter existing = null;
    for (AlbumFilter filter : filters) {
      // Stored filters must have a non-null calcDimension, or this comparison throws.
      if (TextUtils.equals(filter.tagName, tagName)
          && filter.calcDimension.equals(calcDimension)
          && filter.pageSize == pageSize) {
        existing = filter;
        break;
      }
    }

    if (existing != null) {
      filter = existing;
    } else {
      filter = new AlbumFilter(tagName, calcDimension, pageSize);
      filters.add(filter);
    }
  }
}
