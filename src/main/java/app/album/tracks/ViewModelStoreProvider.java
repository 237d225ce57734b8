package app.album.tracks;

import a.m.e0;
import a.m.f0;

public final class ViewModelStoreProvider extends f.k.b.i_2 implements f.k.a.a_2 {
    public final f.k.a.a_2 provider;

    @Override
    public Object invoke() {
        // The provided object must implement f0, otherwise this cast throws.
        e0 store = ((f0) provider.invoke()).g();
        return store;
    }

    public ViewModelStoreProvider(f.k.a.a_2 provider) {
        super(0);
        this.provider = provider;
    }
}
