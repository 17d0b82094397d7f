/*
 * Assigns the given OnBoardingRepository to the repository field of a BureauVerificationViewModel,
 * so code outside the view model can inject it.
 */
package in.pelravex.lending.onboarding.screens.bureauverification.viewmodel;

import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class BureauVerificationFieldSetter {
	
	public static void setField(BureauVerificationViewModel target, OnBoardingRepository value) {
		target.repository = value;
	}
}
