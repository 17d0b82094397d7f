package in.pelravex.lending.preloan.screens;

import kotlin.d0.d.m_2;

/**
 * Zero-argument function object whose invocation always yields false. Use the shared INSTANCE.
 */
public final class TopLevelDestination extends m_2 implements kotlin.d0.c.a {
    public static final TopLevelDestination INSTANCE = new TopLevelDestination();

    public TopLevelDestination() {
        super(0);
    }

    @Override
    public Object b() {
        return isTopLevel();
    }

    public final boolean isTopLevel() {
        return false;
    }
}
