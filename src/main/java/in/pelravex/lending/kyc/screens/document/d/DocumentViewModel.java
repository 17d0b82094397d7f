/*
 * View model for the document screen whose constructor asks the shared injection component to
 * populate the public repository field before anything else runs.
 */
package in.pelravex.lending.kyc.screens.document.d;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import in.pelravex.lending.kyc.di.ComponentHolder;
import in.pelravex.lending.kyc.repository.KycRepository;

public final class DocumentViewModel extends ViewModel {
    public KycRepository dependencies;

    public DocumentViewModel() {
        ComponentHolder.INSTANCE.getComponent().injectDocumentFragment(this);
        new MutableLiveData<>();
    }
}
