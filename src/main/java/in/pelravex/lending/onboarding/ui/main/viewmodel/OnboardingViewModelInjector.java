/*
 * Static setters the component uses to assign an OnboardingViewModel's public repository and
 * preferences fields; each overwrites the field without null checks.
 */
package in.pelravex.lending.onboarding.ui.main.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class OnboardingViewModelInjector {
    public static void setPrefs(OnboardingViewModel viewModel, LendingCorePref prefs) {
        viewModel.lendingCorePref = prefs;
    }

    public static void setRepository(OnboardingViewModel viewModel, OnBoardingRepository repository) {
        viewModel.repository = repository;
    }
}
