/*
 * Declares the injection entry points for the KYC screen view models and the image-upload worker.
 * Each method fills dependencies into an object the caller has already created and returns
 * nothing. It must therefore be called before that object uses its repository or preferences.
 */
package in.pelravex.lending.kyc.di;

import in.pelravex.lending.kyc.screens.addressproof.viewmodel.AddressProofViewModel;
import in.pelravex.lending.kyc.screens.address.b.AddressVerificationViewModel;
import in.pelravex.lending.kyc.screens.analysing.viewmodel.AnalysingDocumentViewModel;
import in.pelravex.lending.kyc.screens.document.d.DocumentViewModel;
import in.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicKycViewModel;
import in.pelravex.lending.kyc.screens.ekyc.viewmodel.PelraVexEkycViewModel;
import in.pelravex.lending.kyc.screens.image.viewmodel.DocumentImageViewModel;
import in.pelravex.lending.kyc.screens.manualreview.viewmodel.PelraVexManualReviewViewModel;
import in.pelravex.lending.kyc.screens.review.viewmodel.ReviewViewModel;
import in.pelravex.lending.kyc.work.PelraVexImageUploaderWork;

/**
 * Component for the kyc module.
 *
 */
public interface KycComponent {

    /**
     * Despite the parameter names, every method here takes the view model or worker itself, not a
     * fragment.
     */
    void injectEkycFragment(PelraVexEkycViewModel ekycFragment);

    void injectAddressProofFragment(AddressProofViewModel addressProofFragment);

    void injectDocumentFragment(DocumentViewModel documentFragment);

    void injectImageFragment(DocumentImageViewModel documentImageFragment);

    void injectDynamicKycFragment(DynamicKycViewModel dynamicKycFragment);

    void injectAnalysingFragment(AnalysingDocumentViewModel analysingDocumentFragment);

    void injectAddressFragment(AddressVerificationViewModel addressVerificationFragment);

    void injectManualReviewFragment(PelraVexManualReviewViewModel manualReviewFragment);

    /**
     * Its implementation sets only the repository, as do the document and review entry points.
     */
    void injectImageUploaderWork(PelraVexImageUploaderWork imageUploaderWork);

    void injectReviewFragment(ReviewViewModel reviewFragment);
}
