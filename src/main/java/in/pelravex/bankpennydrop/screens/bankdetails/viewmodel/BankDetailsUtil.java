package in.pelravex.bankpennydrop.screens.bankdetails.viewmodel;

import in.pelravex.bankpennydrop.data.BankRepository;
import in.pelravex.lending.core.prefs.LendingCorePref;

/*
 * Injects the dependencies of the bank details view model.
 *
 */
public final class BankDetailsUtil {
    /**
     * Sets the bank repository on the view model.
     *
     * @param vm               Instance of BankDetailsViewModel
     * @param bankRepository   used to get bank data
     */
    public static void setSource(PelraVexBankAccountDetailsViewModel vm, BankRepository bankRepository) {
        // Assigns the view model's field directly, so a second call replaces the repository set
        // earlier on the same instance.
        vm.repo = bankRepository;
    }

    /**
     * Sets the lending core preferences on the view model.
     *
     * @param vm               Instance of BankDetailsViewModel
     * @param pref             lending core preferences
     */
    public static void setLendingPref(PelraVexBankAccountDetailsViewModel vm, LendingCorePref pref) {
        // Assigns the preferences field directly; calling again replaces the previous value on
        // that view model.
        vm.pref = pref;
    }
}
