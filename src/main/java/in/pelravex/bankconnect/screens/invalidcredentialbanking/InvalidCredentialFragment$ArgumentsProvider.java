/*
 * Supplies the fragment's argument Bundle each time it is invoked, so the lazy argument holder can
 * parse it on demand. It reads getArguments at call time rather than at construction, because
 * arguments are usually attached after the fragment object is created.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidCredentialFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public InvalidCredentialFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment with no arguments fails here rather than later with a missing-key error.
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
