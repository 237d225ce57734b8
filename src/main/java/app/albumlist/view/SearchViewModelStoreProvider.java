package app.albumlist.view;

import a.m.e0;
import a.m.f0;

import f.k.a.a_2;
import f.k.b.h_2;
import f.k.b.i_2;

/**
 * Each invoke calls the producer again and casts its result to f0, so the producer must return an
 * f0 or a ClassCastException follows.
 */
public final class SearchViewModelStoreProvider extends i_2 implements a_2<e0> {
    public final a_2 ownerProducer;

    public SearchViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public e0 invoke() {
        e0 store = ((f0) this.ownerProducer.invoke()).g();
        h_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
