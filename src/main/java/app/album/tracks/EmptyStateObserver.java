/*
 * Turns each change of a Realm query result into the album activity's favourite state. An empty
 * result means not favourite, and any row means favourite. Every change is logged first.
 */
package app.album.tracks;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import me.obleria.xiqu.ui.album.AlbumActivity;

public final class EmptyStateObserver<T> implements RealmChangeListener {
    public final AlbumActivity activity;

    public EmptyStateObserver(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(Object o) {
        RealmResults results = (RealmResults) o;
        timber.log.Timber.d("onChange " + results);
        if (results.isEmpty()) {
            AlbumActivity.applyFavouriteState(activity, false);
        } else {
            AlbumActivity.applyFavouriteState(activity, true);
        }
    }
}
