/*
 * Static setters that give a PelraVexCreditLinePaymentViewModel its preferences store and
 * credit-line repository by writing its fields directly, one dependency per call.
 */
package in.pelravex.lending.creditline.screens.payment.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;

public final class PaymentFragmentInjector {
  public static void injectPreferences(PelraVexCreditLinePaymentViewModel injectee, LendingCorePref pref) {
    injectee.pref = pref;
  }

  public static void injectNavigator(PelraVexCreditLinePaymentViewModel injectee, CreditLineRepository repo) {
    injectee.repo = repo;
  }
}
