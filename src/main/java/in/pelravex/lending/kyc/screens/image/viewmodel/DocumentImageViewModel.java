/*
 * View model that records completion of the address proof step in the preferences store. Its
 * repository and preferences fields are filled during construction through the component held by
 * ComponentHolder.
 */
package in.pelravex.lending.kyc.screens.image.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.di.ComponentHolder;
import in.pelravex.lending.kyc.repository.KycRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentImageViewModel extends ViewModel {
    public KycRepository component;
    public LendingCorePref pref;

    public DocumentImageViewModel() {
        ComponentHolder.INSTANCE.getComponent().injectImageFragment(this);
    }

    /**
     * Sets the address proof status to true, and throws if pref has not been injected yet.
     */
    public final void markAddressProofDone() {
        LendingCorePref lendingCorePref = this.pref;
        if (lendingCorePref != null) {
            lendingCorePref.setAddressProofStatus(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
    }
}
