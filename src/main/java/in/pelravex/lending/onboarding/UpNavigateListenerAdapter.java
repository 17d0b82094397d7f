/*
 * Adapts a Kotlin zero-argument function into the app bar's navigate-up listener: onNavigateUp
 * runs the function and returns its result as a boolean.
 */
package in.pelravex.lending.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UpNavigateListenerAdapter implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    private final Function0 callback;

    public UpNavigateListenerAdapter(Function0 callback) {
        this.callback = callback;
    }

    public final boolean onNavigateUp() {
        Object invoke = this.callback.invoke();
        // A null result throws here, and a non-Boolean result fails the cast below.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
