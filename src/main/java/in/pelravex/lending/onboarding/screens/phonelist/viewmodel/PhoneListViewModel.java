/*
 * ViewModel with no state or methods, used as the view model class of
 * PelraVexExperianPhoneFragment.
 */
package in.pelravex.lending.onboarding.screens.phonelist.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PhoneListViewModel extends ViewModel {

    public PhoneListViewModel() {
        super();
    }
}
