/*
 * Lists the injection entry points for the credit line screens, one per view model type;
 * DaggerCreditLineComponent implements each by setting the shared repository and the core
 * preferences on the given view model.
 */
package in.pelravex.lending.creditline.di;

import in.pelravex.lending.creditline.screens.cashfree.viewmodel.CashfreePaymentViewModel;
import in.pelravex.lending.creditline.screens.complete.viewmodel.CompleteViewModel;
import in.pelravex.lending.creditline.screens.otp.viewmodel.OtpVerificationViewModel;
import in.pelravex.lending.creditline.screens.payment.viewmodel.PelraVexCreditLinePaymentViewModel;
import in.pelravex.lending.creditline.screens.tenure.viewmodel.PelraVexCreditLineTenureViewModel;

/**
 * Dagger object graph for the PelraVex CreditLine module.
 */
public interface CreditLineComponent {
    /**
     * Fills the passed view model in place; the caller keeps using that same instance afterwards.
     */
    void injectPayment(PelraVexCreditLinePaymentViewModel viewModel);

    void injectTenure(PelraVexCreditLineTenureViewModel viewModel);

    void injectCashfree(CashfreePaymentViewModel viewModel);

    void injectComplete(CompleteViewModel viewModel);

    void injectOtp(OtpVerificationViewModel viewModel);
}
