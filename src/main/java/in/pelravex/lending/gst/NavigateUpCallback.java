/*
 * Adapts a zero-argument Kotlin function to AppBarConfiguration's up listener; the function must
 * return a non-null Boolean, or the cast or unboxing fails.
 */
package in.pelravex.lending.gst;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class NavigateUpCallback implements AppBarConfiguration.OnNavigateUpListener {

    private final Function0 callback;

    public NavigateUpCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onNavigateUp() {
        Object result = this.callback.invoke();
        return ((Boolean) result).booleanValue();
    }
}
