/*
 * Static setters that give an OtpVerificationViewModel its preferences store and credit-line
 * repository by writing its fields directly, one dependency per call.
 */
package in.pelravex.lending.creditline.screens.otp.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;

public final class OtpFragmentInjector {
  public static void injectPreferences(OtpVerificationViewModel injectee, LendingCorePref pref) {
    injectee.pref = pref;
  }

  public static void injectNavigator(OtpVerificationViewModel injectee, CreditLineRepository navigator) {
    injectee.repo = navigator;
  }
}
