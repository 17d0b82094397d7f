/*
 * Static setters that give a CompleteViewModel its preferences store and credit-line repository by
 * writing its fields directly, one dependency per call.
 */
package in.pelravex.lending.creditline.screens.complete.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;

public final class CompleteFragmentInjector {
  public static void injectPreferences(CompleteViewModel injectee, LendingCorePref pref) {
    injectee.pref = pref;
  }

  public static void injectNavigator(CompleteViewModel injectee, CreditLineRepository pref) {
    injectee.repo = pref;
  }
}
