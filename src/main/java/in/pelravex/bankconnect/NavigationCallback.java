/*
 * Adapts a Kotlin zero-argument function to the navigation library's OnNavigateUpListener and
 * returns whatever boolean the function yields.
 */
package in.pelravex.bankconnect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationCallback implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    public NavigationCallback(Function0 callback) {
        this.callback = callback;
    }

    private final Function0 callback;

    @Override
    public final boolean onNavigateUp() {
        // A null result throws here, and a non-Boolean result would fail the cast below.
        Object result = this.callback.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }
}
