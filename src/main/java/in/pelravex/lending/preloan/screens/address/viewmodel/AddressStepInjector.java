package in.pelravex.lending.preloan.screens.address.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;

/**
 * Writes directly into fields of PelraVexAddressVerificationViewModel, so those fields must stay visible
 * to this package.
 */
public final class AddressStepInjector {
    public static void injectPref(PelraVexAddressVerificationViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }

    public static void injectRepository(PelraVexAddressVerificationViewModel instance, PreLoanRepository repository) {
        instance.repo = repository;
    }
}
