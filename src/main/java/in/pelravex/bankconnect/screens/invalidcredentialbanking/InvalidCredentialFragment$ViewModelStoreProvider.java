/*
 * Gets the ViewModelStore from whatever owner the wrapped producer returns, calling the producer
 * on every invoke. The fragment passes in a producer that returns the fragment itself, so its view
 * models live in the fragment's own store.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidCredentialFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public InvalidCredentialFragment$ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast without a check, so a producer returning something that is
        // not a ViewModelStoreOwner raises ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
