/*
 * Sets the two public dependency fields of CashfreePaymentViewModel from outside the class; each
 * method writes one field and checks nothing for null.
 */
package in.pelravex.lending.creditline.screens.cashfree.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;

public final class ViewModelInjector {
    public static void injectPref(CashfreePaymentViewModel viewModel, LendingCorePref pref) {
        viewModel.pref = pref;
    }

    public static void injectRepository(CashfreePaymentViewModel viewModel, CreditLineRepository repository) {
        viewModel.repository = repository;
    }
}
