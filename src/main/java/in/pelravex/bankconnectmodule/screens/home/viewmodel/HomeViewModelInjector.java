/*
 * Static setters that place a repository and a preferences object directly into the fields of the
 * bank connect home view model.
 */
package in.pelravex.bankconnectmodule.screens.home.viewmodel;

import in.pelravex.bankconnectmodule.data.BankConnectRepository;
import in.pelravex.lending.core.prefs.LendingCorePref;

public final class HomeViewModelInjector {
    public static void setRepo(PelraVexBankConnectViewModel pelraVexBankConnectViewModel, BankConnectRepository repository) {
        // Overwrites any value already held, with no null check.
        pelraVexBankConnectViewModel.repo = repository;
    }

    public static void setPref(PelraVexBankConnectViewModel pelraVexBankConnectViewModel, LendingCorePref lendingCorePref) {
        pelraVexBankConnectViewModel.pref = lendingCorePref;
    }
}
