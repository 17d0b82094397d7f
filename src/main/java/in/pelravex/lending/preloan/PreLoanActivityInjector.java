package in.pelravex.lending.preloan;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;

/**
 * Writes straight into the form view model's fields.
 */
public final class PreLoanActivityInjector {
    public static void injectRepository(PelraVexPreLoanViewModel instance, PreLoanRepository repository) {
        instance.repo = repository;
    }

    public static void injectPrefs(PelraVexPreLoanViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }
}
