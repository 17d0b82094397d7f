/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy each time it is invoked. When no
 * arguments were set, it throws IllegalStateException naming the fragment, so a missing Bundle
 * fails here instead of reaching fromBundle as null.
 */
package in.pelravex.lending.onboarding.screens.permissions.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class PermissionDetailFragment$ArgumentsProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
    final Fragment fragment;

    public PermissionDetailFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            StringBuilder message = (new StringBuilder()).append("Fragment ");
            Fragment owner = this.fragment;
            throw new IllegalStateException(message.append(owner).append(" has null arguments").toString());
        }
    }
}
