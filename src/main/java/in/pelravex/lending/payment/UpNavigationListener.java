/*
 * Adapts a zero-argument Kotlin function to AppBarConfiguration's up listener by invoking it on
 * each onNavigateUp.
 */
package in.pelravex.lending.payment;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class UpNavigationListener implements AppBarConfiguration.OnNavigateUpListener {
    final private Function0 callback;

    public UpNavigationListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onNavigateUp() {
        final Object value = callback.invoke();
        // The function must return a Boolean; any other value fails this cast.
        return ((Boolean) value);
    }
}
