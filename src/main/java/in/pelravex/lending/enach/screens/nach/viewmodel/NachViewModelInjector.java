/*
 * Assigns the preference store and eNACH repository to NachViewModel's pref and repo fields, which
 * fetchActiveLoan reads and throws on if still unset.
 */
package in.pelravex.lending.enach.screens.nach.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

public final class NachViewModelInjector {
    public static void injectPref(NachViewModel nachViewModel, LendingCorePref preference) {
        nachViewModel.pref = preference;
    }

    public static void injectRepo(NachViewModel nachViewModel, EnachRepository enachRepository) {
        nachViewModel.repo = enachRepository;
    }
}
