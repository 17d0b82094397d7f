/*
 * A zero-argument function object that always answers false, shared as a singleton and used as the
 * fallback for up navigation.
 */
package in.pelravex.lending.preloan.screens;

import kotlin.jvm.internal.Lambda;

public final class TopLevelDestination extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final TopLevelDestination INSTANCE = new TopLevelDestination();

    public TopLevelDestination() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isTopLevel();
    }

    public final boolean isTopLevel() {
        return false;
    }
}
