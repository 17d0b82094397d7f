package in.pelravex.bankconnect;

import kotlin.d0.d.l_2;

/**
 * Adapts a no-argument callback to a boolean answer.
 */
public final class NavigationCallback implements androidx.navigation.b0.d.c {

    public NavigationCallback(kotlin.d0.c.a callback) {
        this.callback = callback;
    }

    private final kotlin.d0.c.a callback;

    @Override
    public final boolean a() {
        Object result = this.callback.b();
        l_2.b(result, "invoke(...)");
        // The callback must return a Boolean, or this cast throws ClassCastException.
        return ((Boolean) result).booleanValue();
    }
}
