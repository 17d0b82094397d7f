package in.pelravex.lending.payment.di;

import in.pelravex.lending.payment.screens.payment.viewmodel.PaymentViewModel;
import in.pelravex.lending.payment.screens.repay.viewmodel.RepayViewModel;

/**
 *     This encapsulate all the dagger injection used by modules.
 **/
public interface PaymentComponent {

    /**
     * Fills the repository and preference fields of the given view model.
     */
    void inject(PaymentViewModel m);

    void inject(RepayViewModel viewModel);

}
