/*
 * Assigns the given OnBoardingRepository to the repo field of a PelraVexBureauScoreViewModel, so
 * code outside the view model can inject it.
 */
package in.pelravex.lending.onboarding.screens.bureauscore.viewmodel;

import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class BureauScoreFieldSetter {
	
	public static void setField(PelraVexBureauScoreViewModel target, OnBoardingRepository value) {
		target.repo = value;
	}
}
