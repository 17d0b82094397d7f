/*
 * A zero-argument function that always returns the fragment it was given; ViewModelStoreProvider
 * uses it to reach that fragment's ViewModelStore.
 */
package in.pelravex.lending.gst.screens.username;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
