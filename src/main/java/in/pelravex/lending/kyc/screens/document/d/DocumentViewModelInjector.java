/*
 * Assigns the repository to a DocumentViewModel's public field, for use by a dependency-injection
 * component.
 */
package in.pelravex.lending.kyc.screens.document.d;

import in.pelravex.lending.kyc.repository.KycRepository;

public final class DocumentViewModelInjector {
    public static final void injectDependencies(DocumentViewModel instance, KycRepository dependency) {
        instance.dependencies = dependency;
    }
}
