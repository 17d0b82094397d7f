/*
 * Assigns an onboarding repository and a lending core preference store to a
 * GettingStartedViewModel's fields; each setter writes one field and nothing here checks for null.
 */
package in.pelravex.lending.onboarding.screens.intro.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class IntroInjector {

    public static void setScreenDependency(GettingStartedViewModel gettingStartedViewModel, OnBoardingRepository onBoardingRepository) {
        gettingStartedViewModel.repo = onBoardingRepository;
    }

    public static void setLendingCorePref(GettingStartedViewModel gettingStartedViewModel, LendingCorePref lendingCorePref) {
        gettingStartedViewModel.pref = lendingCorePref;
    }

}
