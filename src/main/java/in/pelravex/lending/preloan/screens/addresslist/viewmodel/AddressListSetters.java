/*
 * Static setters that assign a core preferences object and a repository directly into the fields
 * of the given address-list view model, without null checks on either argument.
 */
package in.pelravex.lending.preloan.screens.addresslist.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;

public final class AddressListSetters {

    public static void setLendingCorePref(AddressListViewModel addressListViewModel,
                                          LendingCorePref pref) {
        addressListViewModel.corePref = pref;
    }

    public static void setDataItem(AddressListViewModel addressListViewModel, PreLoanRepository repository) {
        addressListViewModel.repo = repository;
    }
}
