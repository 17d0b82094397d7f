/*
 * Writes a KycRepository and a LendingCorePref straight into the repo and lendingCorePref fields
 * of AddressProofViewModel. Each method does one assignment and checks nothing, so a null passed
 * in is stored as is.
 */
package in.pelravex.lending.kyc.screens.addressproof.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class FieldInjector {
    public static final void injectKycRepository(AddressProofViewModel addressProofViewModel, KycRepository kycRepository) {
        addressProofViewModel.repo = kycRepository;
    }

    public static final void injectLendingCorePref(AddressProofViewModel addressProofViewModel, LendingCorePref lendingCorePref) {
        addressProofViewModel.lendingCorePref = lendingCorePref;
    }
}
