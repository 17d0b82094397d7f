/*
 * Defines injection for the penny drop view models: each method fills the given view model's
 * dependencies in place.
 */
package in.pelravex.bankpennydrop.di;

import in.pelravex.bankpennydrop.screens.bankdetails.viewmodel.PelraVexBankAccountDetailsViewModel;
import in.pelravex.bankpennydrop.screens.banklist.viewmodel.BankListViewModel;

public interface BankPennyDropComponent {
    void injectBankDetails(PelraVexBankAccountDetailsViewModel pelraVexBankAccountDetailsViewModel);

    void injectBankList(BankListViewModel bankListViewModel);
}
