package in.pelravex.lending.onboarding.screens.phoneverify.viewmodel;

import in.pelravex.lending.onboarding.data.OnBoardingRepository;

/**
 * Assigns injected dependencies to the fields of {@link PhoneVerifyViewModel}.
 */
public final class PhoneVerifyViewModelSetters {

    /**
     * Overwrites any earlier repository with no null check, so a null value is stored as given.
     */
    public static void setService(PhoneVerifyViewModel receiver, OnBoardingRepository value) {
        receiver.repo = value;
    }
}
