package in.pelravex.lending.esign.screens.loanapproved.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.data.PelraVexSignRepository;

/**
 * Assigns dependencies directly into LoanApprovedViewModel fields; each call replaces whatever
 * value the field held before.
 */
public final class LoanApprovedMembersInjector {

    public static void setPrefs(LoanApprovedViewModel instance, LendingCorePref lendingCorePref) {
        instance.pref = lendingCorePref;
    }

    public static void setRepository(LoanApprovedViewModel instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repo = pelraVexSignRepository;
    }
}
