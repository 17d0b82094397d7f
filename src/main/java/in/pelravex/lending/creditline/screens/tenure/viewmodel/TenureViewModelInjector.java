package in.pelravex.lending.creditline.screens.tenure.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;

public final class TenureViewModelInjector {
    public static void injectPreferences(PelraVexCreditLineTenureViewModel injectee, LendingCorePref pref) {
        injectee.pref = pref;
    }

    public static void injectNavigator(PelraVexCreditLineTenureViewModel injectee, CreditLineRepository repo) {
        injectee.repo = repo;
    }
}
