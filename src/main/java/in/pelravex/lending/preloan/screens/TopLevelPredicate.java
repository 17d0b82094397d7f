/*
 * Adapts a no-argument function into the navigation up listener, unboxing the function's result as
 * the answer to onNavigateUp.
 */
package in.pelravex.lending.preloan.screens;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class TopLevelPredicate implements AppBarConfiguration.OnNavigateUpListener {
    private final kotlin.jvm.functions.Function0 predicate;

    public TopLevelPredicate(kotlin.jvm.functions.Function0 function) {
        this.predicate = function;
    }

    @Override
    public final boolean onNavigateUp() {
        Object result = this.predicate.invoke();
        // Throws if the function returns null, and the cast fails for any result that is not a
        // Boolean.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }
}
