/*
 * Adapts a zero-argument Kotlin function into a navigate-up listener for AppBarConfiguration,
 * returning the function's Boolean as the listener's answer.
 */
package in.pelravex.lending.enach;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TopLevelDestinationCheck implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 callback;


    public TopLevelDestinationCheck(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onNavigateUp() {
        Object result = this.callback.invoke();
        // A null result throws here, and a non-Boolean result fails on the cast below.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return  (Boolean) result;
    }
}
