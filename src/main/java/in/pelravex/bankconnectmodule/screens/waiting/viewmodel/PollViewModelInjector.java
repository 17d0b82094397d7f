/*
 * Writes a repository and a preferences object into the fields of the polling view model through
 * static setters, with no checks on the values passed.
 */
package in.pelravex.bankconnectmodule.screens.waiting.viewmodel;

import in.pelravex.bankconnectmodule.data.BankConnectRepository;
import in.pelravex.lending.core.prefs.LendingCorePref;

public final class PollViewModelInjector {
    public static void setRepo(PelraVexBankConnectPollViewModel pelraVexBankConnectPollViewModel, BankConnectRepository repository) {
        // Replaces any earlier repository.
        pelraVexBankConnectPollViewModel.repo = repository;
    }

    public static void setPref(PelraVexBankConnectPollViewModel pelraVexBankConnectPollViewModel, LendingCorePref lendingCorePref) {
        pelraVexBankConnectPollViewModel.pref = lendingCorePref;
    }
}
