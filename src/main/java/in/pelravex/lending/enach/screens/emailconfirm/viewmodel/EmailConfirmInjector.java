/*
 * Writes the preference store and the eNACH repository into an EmailConfirmViewModel's public
 * fields, assigning each argument as given with no null check.
 */
package in.pelravex.lending.enach.screens.emailconfirm.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

public final class EmailConfirmInjector {
    public static void injectPref(EmailConfirmViewModel emailConfirmViewModel, LendingCorePref preference) {
        emailConfirmViewModel.pref = preference;
    }

    public static void injectRepo(EmailConfirmViewModel emailConfirmViewModel, EnachRepository enachRepository) {
        emailConfirmViewModel.repo = enachRepository;
    }
}
