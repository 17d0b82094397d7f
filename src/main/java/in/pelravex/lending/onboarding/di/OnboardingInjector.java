/*
 * Lists the injection entry points the onboarding component offers: one for the lending builder
 * and one per screen view model. Each method fills the given object's fields in place and returns
 * nothing. Callers therefore pass an instance they have already constructed, as
 * OnboardingViewModel does from its own constructor.
 */
package in.pelravex.lending.onboarding.di;

import in.pelravex.lending.onboarding.PelraVexLending;
import in.pelravex.lending.onboarding.screens.bureauscore.viewmodel.PelraVexBureauScoreViewModel;
import in.pelravex.lending.onboarding.screens.bureauverification.viewmodel.BureauVerificationViewModel;
import in.pelravex.lending.onboarding.screens.commonwait.CommonWaitViewModel;
import in.pelravex.lending.onboarding.screens.intro.viewmodel.GettingStartedViewModel;
import in.pelravex.lending.onboarding.screens.paninfo.viewmodel.PanInfoViewModel;
import in.pelravex.lending.onboarding.screens.personalinfo.viewmodel.PersonalInfoViewModel;
import in.pelravex.lending.onboarding.screens.phoneotp.viewmodel.PhoneOtpViewModel;
import in.pelravex.lending.onboarding.screens.phoneverify.viewmodel.PhoneVerifyViewModel;
import in.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel;
import in.pelravex.lending.onboarding.ui.main.viewmodel.OnboardingViewModel;
import in.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel;

public interface OnboardingInjector {
    /**
     * Takes a PelraVexLending.Builder rather than a view model; the component sets its database on
     * it.
     */
    void inject(PelraVexLending.Builder lending);

    void injectBureauScoreState(PelraVexBureauScoreViewModel state);

    void injectBureauVerificationState(BureauVerificationViewModel state);

    void injectCommonWaitState(CommonWaitViewModel state);

    void injectIntroState(GettingStartedViewModel state);

    /**
     * Despite the name, SignUpViewModel receives only preferences here, not the repository.
     */
    void injectLendingPrefsState(SignUpViewModel state);

    void injectOnboardingState(OnboardingViewModel state);

    void injectPanInfoState(PanInfoViewModel state);

    void injectPersonalInfoState(PersonalInfoViewModel state);

    void injectPhoneOtpState(PhoneOtpViewModel state);

    void injectPhoneVerifyState(PhoneVerifyViewModel state);

    /**
     * Serves the waiting screen's PanVerifyViewModel, which receives the repository.
     */
    void injectWaiting(PanVerifyViewModel panVerifyState);
}
