/*
 * Zero-argument function that returns the fragment it was built with; the email sheet uses it to
 * name itself as the owner whose ViewModelStore holds its view model.
 */
package in.pelravex.lending.enach.screens.emailconfirm;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
