/*
 * Adapts a Kotlin no-argument function to AppBarConfiguration's up listener; each onNavigateUp
 * call invokes it and unboxes the result, so the function must return a non-null Boolean.
 */
package in.pelravex.lending.core.ui;

import androidx.navigation.ui.AppBarConfiguration;

public final class UpListenerAdapter implements AppBarConfiguration.OnNavigateUpListener {
    @Override
    public final boolean onNavigateUp() {
        return ((Boolean) callback.invoke()).booleanValue();
    }


    private final kotlin.jvm.functions.Function0 callback;

    public UpListenerAdapter(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }
}
