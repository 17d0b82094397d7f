/*
 * Assigns the preference store and KYC repository into a manual-review view model's fields through
 * two static setters. Each call writes the field directly, so a second call replaces the earlier
 * value.
 */
package in.pelravex.lending.kyc.screens.manualreview.fragment;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;
import in.pelravex.lending.kyc.screens.manualreview.viewmodel.PelraVexManualReviewViewModel;

public final class ManualReviewInjector {
  public static void injectLendingCorePref(PelraVexManualReviewViewModel target,
      LendingCorePref lendingCorePref) {
    target.pref = lendingCorePref;
  }

  public static void injectKycService(PelraVexManualReviewViewModel target, KycRepository kycService) {
    target.repo = kycService;
  }
}
