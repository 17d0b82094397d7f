/*
 * Lets outside code fill PhysicalVerificationViewModel's pref and repo fields through two static
 * setters. Each setter writes the given object straight into its field, so a later call replaces
 * an earlier one.
 */
package in.pelravex.lending.enach.screens.physical.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

public final class PhysicalScreenInjector {
    public static void setPrefs(PhysicalVerificationViewModel physicalVerificationViewModel, LendingCorePref prefs) {
        physicalVerificationViewModel.pref = prefs;
    }
    public static void setConfig(PhysicalVerificationViewModel physicalVerificationViewModel, EnachRepository enachRepository) {
        physicalVerificationViewModel.repo = enachRepository;
    }
}
