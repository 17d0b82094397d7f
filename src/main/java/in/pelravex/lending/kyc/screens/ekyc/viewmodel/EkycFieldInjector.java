/*
 * Static setters that assign the preferences store and the KYC repository to the e-KYC view
 * model's pref and repo fields; later calls replace earlier values.
 */
package in.pelravex.lending.kyc.screens.ekyc.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class EkycFieldInjector {
    public static void injectPref(PelraVexEkycViewModel viewModel, LendingCorePref pref) {
        viewModel.pref = pref;
    }

    public static void injectComponent(PelraVexEkycViewModel viewModel, KycRepository component) {
        viewModel.repo = component;
    }
}
