/*
 * Writes the repository and preference fields of PelraVexAvailableLoanViewModel from outside the
 * class, one static setter per field, replacing any earlier value.
 */
package in.pelravex.lending.loan.screens.details.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.loan.g.LoanRepository;

// Field injection helpers for the view model.
public final class EmiDetailsInjector {
    public static void setService(PelraVexAvailableLoanViewModel instance, LoanRepository service) {
        instance.repo = service;
    }

    public static void setPref(PelraVexAvailableLoanViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }
}
