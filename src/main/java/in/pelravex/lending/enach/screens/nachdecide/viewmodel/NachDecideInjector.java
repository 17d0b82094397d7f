package in.pelravex.lending.enach.screens.nachdecide.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

/**
 * Sets the injected fields of PelraVexEnachDecideViewModel; it assigns without checks, so a null
 * argument is stored as is.
 */
public final class NachDecideInjector {

    public static void injectPref(PelraVexEnachDecideViewModel pelraVexEnachDecideViewModel, LendingCorePref preference) {
        pelraVexEnachDecideViewModel.pref = preference;
    }

    public static void injectRepo(PelraVexEnachDecideViewModel pelraVexEnachDecideViewModel, EnachRepository enachRepository) {
        pelraVexEnachDecideViewModel.repo = enachRepository;
    }
}
