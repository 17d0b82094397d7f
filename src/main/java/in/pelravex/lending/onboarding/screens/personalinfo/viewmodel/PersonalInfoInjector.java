/*
 * Static setters that put a LendingCorePref and an OnBoardingRepository into
 * PersonalInfoViewModel's fields.
 */
package in.pelravex.lending.onboarding.screens.personalinfo.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;

/*
Field injection helpers for PersonalInfoViewModel.
*/
public final class PersonalInfoInjector {

    /**
     * Plain field assignment with no null check; a later call replaces the earlier value.
     */
    public static void injectPref(PersonalInfoViewModel viewModel, LendingCorePref pref) {
        viewModel.pref = pref;
    }

    public static void injectRepo(PersonalInfoViewModel viewModel, OnBoardingRepository repo) {
        viewModel.repo = repo;
    }
}
