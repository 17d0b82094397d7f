/*
 * Hands a repository and a preferences object to a feedback view model by writing them straight
 * into its fields, with one static setter for each dependency.
 */
package in.pelravex.bankconnectmodule.screens.feedback.viewmodel;

import in.pelravex.bankconnectmodule.data.BankConnectRepository;
import in.pelravex.lending.core.prefs.LendingCorePref;

public final class FeedbackViewModelInjector {
    public static void setRepo(PelraVexBankConnectFeedbackViewModel pelraVexBankConnectFeedbackViewModel, BankConnectRepository repository) {
        // There is no null check, so whatever is passed, null included, is stored as is and
        // replaces any earlier value.
        pelraVexBankConnectFeedbackViewModel.repo = repository;
    }

    public static void setPref(PelraVexBankConnectFeedbackViewModel pelraVexBankConnectFeedbackViewModel, LendingCorePref lendingCorePref) {
        pelraVexBankConnectFeedbackViewModel.pref = lendingCorePref;
    }
}
