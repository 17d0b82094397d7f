/*
 * Sets the repository and preference fields on an AnalysingDocumentViewModel from outside that
 * class, so a dependency-injection component can fill them after the view model is built.
 */
package in.pelravex.lending.kyc.screens.analysing.b;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycRepository;
import in.pelravex.lending.kyc.screens.analysing.viewmodel.AnalysingDocumentViewModel;

public final class FieldInjector {
    public static final void injectDependencies(AnalysingDocumentViewModel instance, KycRepository dependency) {
        instance.repo = dependency;
    }

    public static final void injectPref(AnalysingDocumentViewModel instance, LendingCorePref dependency) {
        instance.lendingCorePref = dependency;
    }
}
