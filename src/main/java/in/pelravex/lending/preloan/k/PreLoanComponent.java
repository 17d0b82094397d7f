/*
 * Injection entry points for the pre-loan screens; each method fills a view model in place with
 * the repository and preferences, returning nothing.
 */
package in.pelravex.lending.preloan.k;

import in.pelravex.lending.preloan.PelraVexPreLoanViewModel;
import in.pelravex.lending.preloan.screens.address.viewmodel.PelraVexAddressVerificationViewModel;
import in.pelravex.lending.preloan.screens.addressconfirm.viewmodel.PelraVexConfirmAddressViewModel;
import in.pelravex.lending.preloan.screens.addresslist.viewmodel.AddressListViewModel;

public interface PreLoanComponent {
    void injectAddressStep(PelraVexAddressVerificationViewModel viewModel);

    void injectAddressListStep(AddressListViewModel viewModel);

    void injectAddressConfirmStep(PelraVexConfirmAddressViewModel viewModel);

    void injectPreLoanFragment(PelraVexPreLoanViewModel viewModel);
}
