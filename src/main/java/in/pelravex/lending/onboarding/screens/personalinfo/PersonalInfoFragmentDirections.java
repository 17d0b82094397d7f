/*
 * Builds the NavDirections that the personal info screen uses either to move to the next step or
 * to open the phone OTP screen. The OTP action packs the mobile number and consent text into a
 * Bundle under keys that PelraVexPhoneOtpFragmentArgs.fromBundle reads back on the other side.
 * Callers reach both builders through the single static actions field.
 */
package in.pelravex.lending.onboarding.screens.personalinfo;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

import java.util.Objects;

public final class PersonalInfoFragmentDirections {
    /**
     * Sole instance of Actions2, whose constructor is private; the builders are used as
     * PersonalInfoFragmentDirections.actions.actionToPhoneOtp(...).
     */
    public static final in.pelravex.lending.onboarding.screens.personalinfo.PersonalInfoFragmentDirections.Actions2 actions = new Actions2();

    public static final class Actions2 {

        private Actions2() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToNextStep() {
            // Action-only direction with no arguments, identified by
            // ViewIds.personalInfoActionToNextStep.
            return new ActionOnlyNavDirections(ViewIds.personalInfoActionToNextStep);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToPhoneOtp(@org.jetbrains.annotations.NotNull()
                                                                java.lang.String mobile, @org.jetbrains.annotations.NotNull()
                                                                                         java.lang.String consentText) {
            // Both strings go to the OTP screen. PelraVexPhoneOtpFragmentArgs.fromBundle requires
            // both keys and throws if either is missing or null.
            return new ActionToPhoneOtp(mobile, consentText);
        }
    }

    /**
     * Private value object; callers see it only as the NavDirections returned by actionToPhoneOtp.
     */
    private static final class ActionToPhoneOtp implements NavDirections {
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String mobile;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String consentText;

        /**
         * No null check is done here. A null would go into the Bundle as is and be rejected later
         * by the OTP screen's fromBundle with IllegalArgumentException.
         */
        public ActionToPhoneOtp(@org.jetbrains.annotations.NotNull()
                                 java.lang.String mobile, @org.jetbrains.annotations.NotNull()
                                                          java.lang.String consentText) {
            super();
            this.mobile = mobile;
            this.consentText = consentText;
        }

        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public android.os.Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The keys "mobile" and "consentText" must match the ones PelraVexPhoneOtpFragmentArgs
            // reads. Renaming a key on only one side breaks navigation to that screen.
            bundle.putString("mobile", mobile);
            bundle.putString("consentText", consentText);
            return bundle;
        }

        @java.lang.Override()
        public int getActionId() {
            // The action id that, together with the Bundle from getArguments, takes navigation to
            // the OTP screen.
            return ViewIds.actionPelraVexPersonalInfoFragment2ToPelraVexPhoneOtpFragment;
        }

        @java.lang.Override()
        public int hashCode() {
            // Computed as 31 times the hash of mobile plus the hash of consentText. For example,
            // hashes 3 and 4 give 97, and a null field counts as 0. This is the same formula as
            // PelraVexPhoneOtpFragmentArgs.
            int result = (mobile != null ? mobile.hashCode() : 0) * 31;
            return result + (consentText != null ? consentText.hashCode() : 0);
        }

        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public java.lang.String toString() {
            return "ActionPelraVexPersonalInfoFragment2ToPelraVexPhoneOtpFragment(mobile=" + mobile + ", consentText=" + consentText + ")";
        }

        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
                              java.lang.Object other) {
            // The result is true for the same reference, or for another ActionToPhoneOtp whose
            // mobile and consentText both match by Objects.equals.
            if (this != other) {
                if (other instanceof ActionToPhoneOtp) {
                    ActionToPhoneOtp action = (ActionToPhoneOtp) other;
                    if (Objects.equals(mobile, action.mobile) && Objects.equals(consentText, action.consentText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
