/*
 * Injects an OnBoardingRepository into a CommonWaitViewModel by setting its repository field
 * directly.
 */
package in.pelravex.lending.onboarding.screens.commonwait;

import in.pelravex.lending.onboarding.data.OnBoardingRepository;

public final class CommonWaitFieldSetter {
	
	public static void setField(CommonWaitViewModel target, OnBoardingRepository value) {
		target.repository = value;
	}
}
