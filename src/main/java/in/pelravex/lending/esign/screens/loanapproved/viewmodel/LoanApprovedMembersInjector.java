/*
 * Static setters that write PelraVexLoanApprovedViewModel's pref and repo fields directly, each
 * call replacing the earlier value.
 */
package in.pelravex.lending.esign.screens.loanapproved.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;
import in.pelravex.lending.esign.screens.loanapproved.a.PelraVexLoanApprovedViewModel;

public final class LoanApprovedMembersInjector {

    /**
     * No checks are made, so a null argument is stored as given.
     */
    public static void setPrefs(PelraVexLoanApprovedViewModel instance, LendingCorePref lendingCorePref) {
        instance.pref = lendingCorePref;
    }

    public static void setRepository(PelraVexLoanApprovedViewModel instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repo = pelraVexSignRepository;
    }
}
