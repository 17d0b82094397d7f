/*
 * Static setters that write an OnBoardingRepository and a LendingCorePref straight into the repo
 * and pref fields of a PhoneOtpViewModel, one field per call.
 */
package in.pelravex.lending.onboarding.screens.phoneotp.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;

/**
 * Assigns injected dependencies to the fields of {@link PhoneOtpViewModel}.
 */
public final class PhoneOtpStateSetters {

    public static void setService(PhoneOtpViewModel receiver, OnBoardingRepository value) {
        receiver.repo = value;
    }

    public static void setPref(PhoneOtpViewModel receiver, LendingCorePref value) {
        receiver.pref = value;
    }
}
