/*
 * Holds the onboarding repository and lending preferences, which the component fills in during
 * construction.
 */
package in.pelravex.lending.onboarding.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;
import in.pelravex.lending.onboarding.di.OnBoardingComponentHolder;

public final class OnboardingViewModel extends ViewModel {

    public OnBoardingRepository repository;

    public LendingCorePref lendingCorePref;

    public OnboardingViewModel() {
        // Both public fields are null until this injection returns.
        OnBoardingComponentHolder.INSTANCE.getComponent().injectOnboardingState(this);
    }
}
