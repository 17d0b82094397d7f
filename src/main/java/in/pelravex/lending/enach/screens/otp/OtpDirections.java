/*
 * Supplies the single argument-free navigation action out of the OTP screen: the shared static
 * factory's toNextStep wraps the actionOtpToNextStep id in a new ActionOnlyNavDirections on each
 * call.
 */
package in.pelravex.lending.enach.screens.otp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OtpDirections {
    public static final OtpActionFactory factory = new OtpActionFactory(null);

    public static final class OtpActionFactory {
        private OtpActionFactory() {
        }

        public OtpActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toNextStep() {
            return new ActionOnlyNavDirections(ViewIds.actionOtpToNextStep);
        }

    }
}
