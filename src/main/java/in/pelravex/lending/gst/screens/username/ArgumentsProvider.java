/*
 * Supplies the held fragment's argument Bundle to NavArgsLazy, reading it only when invoked. It
 * throws IllegalStateException, naming the fragment, when no arguments were set, instead of
 * returning null.
 */
package in.pelravex.lending.gst.screens.username;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Read at invoke time rather than in the constructor, because arguments may be set after
        // this provider is created.
        Bundle arguments100 = fragment.getArguments();
        if (arguments100 == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments100;
    }
}
