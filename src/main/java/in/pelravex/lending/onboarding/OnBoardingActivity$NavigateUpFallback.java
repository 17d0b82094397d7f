/*
 * A zero-argument function object shared through INSTANCE. invoke boxes the false from
 * isUpEnabled, and OnBoardingActivity hands it to the app bar as its fallback for up navigation.
 */
package in.pelravex.lending.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fallback navigate-up handler that never consumes the event.
public final class OnBoardingActivity$NavigateUpFallback extends Lambda<Boolean> implements Function0<Boolean> {
    public static final OnBoardingActivity$NavigateUpFallback INSTANCE = new OnBoardingActivity$NavigateUpFallback();

    public OnBoardingActivity$NavigateUpFallback() {
        super(0);
    }

    public final boolean isUpEnabled() {
        return false;
    }

    @Override
    public Boolean invoke() {
        return isUpEnabled();
    }
}
