/*
 * Static setters that put a LendingCorePref and a KycRepository into the public fields of a
 * DynamicKycViewModel; each call overwrites the earlier value.
 */
package in.pelravex.lending.kyc.screens.dynamic.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class DynamicFieldInjector {
    public static void injectPref(DynamicKycViewModel fragment, LendingCorePref pref) {
        fragment.pref = pref;
    }

    public static void injectComponent(DynamicKycViewModel viewModel, KycRepository component) {
        viewModel.repository = component;
    }
}
