/*
 * Gives createViewModelLazy the ViewModelStore of whatever owner the producer returns. It calls
 * the producer on each invoke, so the owner is resolved when the store is first needed, and it
 * fails if the producer returns something that is not a ViewModelStoreOwner.
 */
package in.pelravex.lending.gst.screens.username;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner.
        ViewModelStore res = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(res, "ownerProducer().viewModelStore");
        return res;
    }
}
