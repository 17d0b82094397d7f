/*
 * Static setters that store a preferences object and a dashboard repository into the matching
 * fields of a PelraVexLoanAmountViewModel, so both can be supplied after the view model is
 * constructed.
 */
package in.pelravex.lending.dashboard.home.loanamount.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;

public final class LoanAmountBinder {
    public static void setPrefs(PelraVexLoanAmountViewModel instance, LendingCorePref value) {
        instance.prefs = value;
    }

    public static void setRepo(PelraVexLoanAmountViewModel instance, PelraVexDashboardRepository value) {
        instance.repo = value;
    }
}
