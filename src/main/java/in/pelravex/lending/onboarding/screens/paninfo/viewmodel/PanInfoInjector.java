/*
 * Assigns an onboarding repository and a lending core preference store to a PanInfoViewModel's
 * fields, one field per setter, without null checks.
 */
package in.pelravex.lending.onboarding.screens.paninfo.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class PanInfoInjector {
    public static void setScreenDependency(PanInfoViewModel panInfoViewModel, OnBoardingRepository onBoardingRepository) {
        panInfoViewModel.repo = onBoardingRepository;
    }

    public static void setLendingCorePref(PanInfoViewModel panInfoViewModel, LendingCorePref lendingCorePref) {
        panInfoViewModel.lendingCorePref = lendingCorePref;
    }
}
