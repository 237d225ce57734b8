package app.util;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import app.init.BaseApplication;
import io.realm.Realm;

/**
 * The application named in the manifest: logging (from BaseApplication), then the album store.
 */
public class MainApplication2 extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }

    /**
     * The large cover of the album, or null when there is no album.
     */
    public static String getCoverUrl(Album album) {
        return album == null ? null : album.getCoverUrlLarge();
    }
}
