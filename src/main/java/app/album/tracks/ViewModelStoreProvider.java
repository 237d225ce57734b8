/*
 * Turns a function that yields an owner into one that yields that owner's ViewModelStore. The
 * store is resolved on each invoke, so the view model lazy reads it only when first accessed.
 */
package app.album.tracks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    @Override
    public Object invoke() {
        // The provided object must implement ViewModelStoreOwner, otherwise this cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
