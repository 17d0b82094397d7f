package in.pelravex.lending.onboarding.signup.ui.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;

// Field injection helper for the sign-up view model.
public final class SignUpViewModelInjector {
    /**
     * Writes pref directly, so the field must stay public.
     */
    public static void setPref(SignUpViewModel instance, LendingCorePref pref) {
        instance.pref = pref;
    }
}
