/*
 * Kotlin function object that takes no arguments and whose invoke boxes the result of
 * shouldHandleUp; WebActivity wraps its shared instance in UpListenerAdapter.
 */
package in.pelravex.lending.core.ui;

import kotlin.jvm.internal.Lambda;

// Fallback for navigate-up that never handles it.
public final class UpFallbackCheck extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final UpFallbackCheck instance = new UpFallbackCheck();

    public UpFallbackCheck() {
        super(0);
    }

    public final boolean shouldHandleUp() {
        return false;
    }

    @Override
    public Object invoke() {
        return shouldHandleUp();
    }
}
