/*
 * Holds two static setters that write an EnachRepository into a CompleteViewModel's repo field and
 * a LendingCorePref into its pref field, without checking either for null.
 */
package in.pelravex.lending.enach.screens.complete.a;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;
import in.pelravex.lending.enach.screens.complete.viewmodel.CompleteViewModel;

/**
 * Injects the view model's dependencies into its fields.
 **/
public final class CompleteViewModelBinder {
    public static void injectStyles(CompleteViewModel instance, EnachRepository repo) {
        instance.repo = repo;
    }

    public static void injectPrefs(CompleteViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }


}
