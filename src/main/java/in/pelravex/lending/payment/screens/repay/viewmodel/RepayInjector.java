package in.pelravex.lending.payment.screens.repay.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;

/**
 * Assigns the fields RepayViewModel is injected with.
 */
public final class RepayInjector {
    public static void injectHelper(RepayViewModel repayViewModel, PelraVexCashFreeRepository repository) {
        repayViewModel.repo = repository;
    }

    public static void injectPrefs(RepayViewModel repayViewModel, LendingCorePref pref) {
        repayViewModel.pref = pref;
    }
}
