/*
 * Copies each new total page count into AlbumTracksFragment and calls updatePageChips. A count
 * equal to the stored one is ignored, so chips are rebuilt only when the total changes.
 */
package app.album.tracks;

import androidx.lifecycle.Observer;

public final class TotalPageObserver<T> implements Observer {
    public final AlbumTracksFragment fragment;

    public TotalPageObserver(AlbumTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Integer integer = (Integer) o;
        int totalPage = fragment.totalPage;
        if (integer == null || integer != totalPage) {
            timber.log.Timber.d("total page %s", integer);
            fragment.totalPage = integer;
            fragment.updatePageChips();
        }
    }
}
