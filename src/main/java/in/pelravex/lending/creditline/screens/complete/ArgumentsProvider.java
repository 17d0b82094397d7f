/*
 * Supplies a fragment's arguments Bundle on demand and serves as the argument source for lazily
 * parsed navigation arguments.
 */
package in.pelravex.lending.creditline.screens.complete;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // The arguments are read at each invoke rather than at construction, so arguments set
        // later are seen; a null Bundle throws IllegalStateException.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + ((Object) this.fragment) + " has null arguments");
    }
}
