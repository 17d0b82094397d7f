/*
 * Static helpers that assign the given repository and preferences directly into PaymentViewModel's
 * public fields; buildPaymentUrl fails unless pref has been set.
 */
package in.pelravex.lending.payment.screens.payment.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;

public final class PaymentViewModelInjector {
    public static void injectPref(PaymentViewModel paymentViewModel, LendingCorePref lendingCorePref) {
        paymentViewModel.pref = lendingCorePref;
    }

    public static void injectRepository(PaymentViewModel paymentViewModel, PelraVexCashFreeRepository pelraVexCashFreeRepository) {
        paymentViewModel.repository = pelraVexCashFreeRepository;
    }
}
