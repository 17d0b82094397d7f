/*
 * Gives a PanVerifyViewModel its OnBoardingRepository by assigning the view model's repo field
 * directly.
 */
package in.pelravex.lending.onboarding.screens.waiting.viewmodel;

import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class WaitingScreenBinder {

    static public void bind(PanVerifyViewModel viewModel, OnBoardingRepository onBoardingRepository) {
        viewModel.repo = onBoardingRepository;
    }

}
