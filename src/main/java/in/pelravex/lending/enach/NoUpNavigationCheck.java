/*
 * Supplies one shared zero-argument Kotlin function whose invoke boxes the false from
 * isUpNavigationEnabled, for use as the navigate-up fallback callback.
 */
package in.pelravex.lending.enach;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fallback for navigate-up: never handles it.
public final class NoUpNavigationCheck extends Lambda implements Function0 {
    public static final NoUpNavigationCheck INSTANCE = new NoUpNavigationCheck();

    public NoUpNavigationCheck() {
        super(0);
    }

    public final boolean isUpNavigationEnabled() {
        return false;
    }

    @Override
    public Object invoke() {
        return this.isUpNavigationEnabled();
    }
}
