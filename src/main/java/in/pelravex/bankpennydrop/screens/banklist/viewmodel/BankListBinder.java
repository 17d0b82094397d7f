package in.pelravex.bankpennydrop.screens.banklist.viewmodel;

import in.pelravex.bankpennydrop.data.BankRepository;

/*
 * Injects the dependencies of the bank list view model.
 *
 */
public final class BankListBinder {
    /**
     * Sets the bank repository on the view model.
     *
     * @param vm               Instance of BankListViewModel
     * @param bankRepository   used to get bank data
     */
    public static void setSource(BankListViewModel vm, BankRepository bankRepository) {
        // Assigns the field directly; a second call replaces the repository held by the view
        // model.
        vm.repo = bankRepository;
    }
}
