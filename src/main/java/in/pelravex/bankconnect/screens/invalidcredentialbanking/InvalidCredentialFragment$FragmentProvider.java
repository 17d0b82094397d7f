/*
 * Returns the fragment it was built with, which serves as the ViewModelStoreOwner for the
 * fragment's view models. The store provider calls it each time it needs an owner.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidCredentialFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public InvalidCredentialFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
