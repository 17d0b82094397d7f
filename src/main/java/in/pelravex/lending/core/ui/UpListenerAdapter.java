package in.pelravex.lending.core.ui;

import androidx.navigation.ui.AppBarConfiguration;

public final class UpListenerAdapter implements AppBarConfiguration.OnNavigateUpListener {
    @Override
    public final boolean onNavigateUp() {
        // The callback must be non-null and return a Boolean; a null result or another type throws
        // here.
        return ((Boolean) callback.b()).booleanValue();
    }


    private final kotlin.d0.c.a callback;

    public UpListenerAdapter(kotlin.d0.c.a callback) {
        this.callback = callback;
    }
}
