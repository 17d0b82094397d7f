package in.pelravex.lending.kyc.screens.manualreview.fragment;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

/**
 * Writes straight into ManualReviewFragment's fields, so those fields must stay visible to this
 * package.
 */
public final class ManualReviewInjector {
  public static void injectLendingCorePref(ManualReviewFragment target,
      LendingCorePref lendingCorePref) {
    target.lendingCorePref = lendingCorePref;
  }

  public static void injectKycService(ManualReviewFragment target, KycRepository kycService) {
    target.kycService = kycService;
  }
}
