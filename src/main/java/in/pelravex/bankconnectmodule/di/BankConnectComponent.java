/*
 * Injection entry points for the three bank-connect ViewModels; the implementation gives the home,
 * poll or feedback ViewModel its repository and preference store.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.screens.feedback.viewmodel.PelraVexBankConnectFeedbackViewModel;
import in.pelravex.bankconnectmodule.screens.home.viewmodel.PelraVexBankConnectViewModel;
import in.pelravex.bankconnectmodule.screens.waiting.viewmodel.PelraVexBankConnectPollViewModel;

// Starting of BankConnectComponent
public interface BankConnectComponent {
    void injectHomeViewModel(PelraVexBankConnectViewModel viewModel);

    void injectPollViewModel(PelraVexBankConnectPollViewModel fbmVm);

    void injectFeedbackViewModel(PelraVexBankConnectFeedbackViewModel fbhvm);
}
// Ending of BankConnectComponent
