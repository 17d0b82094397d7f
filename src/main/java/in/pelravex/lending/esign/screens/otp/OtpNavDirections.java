/*
 * Creates the navigation action to otpDestination; the static method forwards to the Companion
 * singleton, which returns a new ActionOnlyNavDirections with no arguments on each call.
 */
package in.pelravex.lending.esign.screens.otp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.esign.ViewIds;

public final class OtpNavDirections {

    public static final Companion Companion = new Companion();

    public static NavDirections otpNavDirections() {
        return Companion.otpNavDirections();
    }

    public static final class Companion {

        public final NavDirections otpNavDirections() {
            return new ActionOnlyNavDirections(ViewIds.otpDestination);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
