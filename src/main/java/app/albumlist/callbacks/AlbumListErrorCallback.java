/*
 * Observes failure messages for the album list screen, logging each one at warning level and
 * showing a fixed toast on the activity.
 */
package app.albumlist.callbacks;

import androidx.lifecycle.Observer;

import me.obleria.xiqu.ui.albumlist.AlbumListActivity;

public final class AlbumListErrorCallback<T> implements Observer<String> {

    public final AlbumListActivity activity;

    public AlbumListErrorCallback(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        timber.log.Timber.w("get albumList failed, %s", message);
        // The toast text is fixed; the observed message goes only to the log.
        app.resources2.ToastUtils.makeText(activity, "\u83b7\u53d6\u4e13\u8f91\u5217\u8868\u5931\u8d25").show();
    }

}
