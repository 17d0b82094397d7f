/*
 * Assigns the pref and repo fields of an AddressVerificationViewModel from outside the class, with
 * one static method per field.
 */
package in.pelravex.lending.kyc.screens.address.b;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class AddressBinder {
    public static void setPrefs(AddressVerificationViewModel addressVerificationViewModel, LendingCorePref lendingCorePref) {
        addressVerificationViewModel.pref = lendingCorePref;
    }

    /**
     * Despite its name, this method stores the KycRepository in repo.
     */
    public static void setPinCodeDetails(AddressVerificationViewModel addressVerificationViewModel, KycRepository kycRepository) {
        addressVerificationViewModel.repo = kycRepository;
    }
}
