/*
 * Wraps a fragment as a zero-argument function that returns the fragment's arguments Bundle. When
 * the fragment has no arguments, invoke throws instead of returning null.
 */
package in.pelravex.lending.kyc.screens.analysing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments bundle to the lazily read navigation args.
public final class ArgumentsProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
    final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment created without arguments ends here, so reading its args throws even when
        // every argument has a default.
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
