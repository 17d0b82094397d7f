/*
 * Assigns the preference store and eNACH repository to OtpViewModel's prefs and repo fields,
 * storing each argument as given without a null check.
 */
package in.pelravex.lending.enach.screens.otp.OtpViewModels;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

public final class OtpInjector {
    public static void injectPref(OtpViewModel otpViewModel, LendingCorePref preference) {
        otpViewModel.prefs = preference;
    }

    public static void injectRepo(OtpViewModel otpViewModel, EnachRepository enachRepository) {
        otpViewModel.repo = enachRepository;
    }
}
