/*
 * Builds the two argument-free NavDirections that the phone OTP screen uses to go to the next step
 * or to its retry target.
 */
package in.pelravex.lending.onboarding.screens.phoneotp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

public final class PhoneOtpFragmentDirections {
    /**
     * Sole instance of Actions2, whose constructor is private, so the builders are reached through
     * this field.
     */
    public static final in.pelravex.lending.onboarding.screens.phoneotp.PhoneOtpFragmentDirections.Actions2 actions = new Actions2();

    public static final class Actions2 {

        private Actions2() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToNextStep() {
            // ActionOnlyNavDirections carries only the action id, and its arguments Bundle is
            // empty.
            return new ActionOnlyNavDirections(ViewIds.phoneOtpActionToNextStep);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToPhoneOtpRetry() {
            return new ActionOnlyNavDirections(ViewIds.phoneOtpActionToRetry);
        }
    }
}
