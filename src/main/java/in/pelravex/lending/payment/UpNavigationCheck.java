/*
 * Provides a shared zero-argument function that always returns false, used by
 * PelraVexCashFreeActivity as the up-navigation fallback so such up requests are reported as
 * unhandled.
 */
package in.pelravex.lending.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fallback for up navigation that never handles it.
 */
public final class UpNavigationCheck extends Lambda implements Function0 {
    public static final UpNavigationCheck INSTANCE = new UpNavigationCheck();

    public UpNavigationCheck() {
        super(0);
    }

    public final boolean canNavigateUp() {
        return false;
    }

    @Override
    public Object invoke() {
        return canNavigateUp();
    }
}
