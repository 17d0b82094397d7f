package in.pelravex.lending.preloan.screens.address.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.j.PreLoanRepository;

/**
 * Writes directly into fields of AddressVerificationViewModel, so those fields must stay visible
 * to this package.
 */
public final class AddressStepInjector {
    public static void injectPref(AddressVerificationViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }

    public static void injectRepository(AddressVerificationViewModel instance, PreLoanRepository repository) {
        instance.repository = repository;
    }
}
