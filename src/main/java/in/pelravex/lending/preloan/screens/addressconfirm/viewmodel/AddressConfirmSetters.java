/*
 * Static setters that assign a preferences object and a repository straight into the fields of the
 * given confirm-address view model, with no null checks on either argument.
 */
package in.pelravex.lending.preloan.screens.addressconfirm.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;

public final class AddressConfirmSetters {

    public static void setLendingCorePref(PelraVexConfirmAddressViewModel confirmAddressViewModel,
                                          LendingCorePref pref) {
        confirmAddressViewModel.pref = pref;
    }

    public static void setDataItem(PelraVexConfirmAddressViewModel confirmAddressViewModel, PreLoanRepository repository) {
        confirmAddressViewModel.repo = repository;
    }
}
