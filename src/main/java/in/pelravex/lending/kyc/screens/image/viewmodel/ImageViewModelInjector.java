/*
 * Static setters that assign the preferences store and the KYC repository to the
 * DocumentImageViewModel's pref and component fields, replacing any earlier values.
 */
package in.pelravex.lending.kyc.screens.image.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class ImageViewModelInjector {
    public static void injectPref(DocumentImageViewModel viewModel, LendingCorePref pref) {
        viewModel.pref = pref;
    }

    public static void injectComponent(DocumentImageViewModel viewModel, KycRepository component) {
        viewModel.component = component;
    }
}
