package in.pelravex.lending.core.ui;

import kotlin.d0.d.m_2;

// Fallback for navigate-up that never handles it.
public final class UpFallbackCheck extends m_2 implements kotlin.d0.c.a {

    /**
     * Stateless, so one shared instance serves every configuration.
     */
    public static final UpFallbackCheck instance = new UpFallbackCheck();

    public UpFallbackCheck() {
        super(0);
    }

    public final boolean shouldHandleUp() {
        return false;
    }

    @Override
    public Object b() {
        // Boxes the fixed false for callers that expect an Object.
        return shouldHandleUp();
    }
}
