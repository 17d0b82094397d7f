package in.pelravex.lending.kyc;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the KYC screens.
 */
public final class KycLayouts {
    public static final int activityKycMain = R.layout.kyc_activity_main;
    public static final int addressVerification = R.layout.kyc_address_verification;
    public static final int camera = R.layout.kyc_camera;
    public static final int documentItem = R.layout.kyc_document_item;
    public static final int dynamicDocumentItem = R.layout.kyc_dynamic_document_item;
    public static final int dynamicKyc = R.layout.kyc_dynamic;
    public static final int fbl_fragment_address_proof = R.layout.fbl_fragment_address_proof;
    public static final int fileSelectorBottomSheet = R.layout.kyc_file_selector_sheet;
    public static final int fragmentAnalysingDocument = R.layout.kyc_analysing_document;
    public static final int fragmentDocumentImageList = R.layout.kyc_document_image_list;
    public static final int fragmentDocumentList = R.layout.kyc_document_list;
    public static final int fragment_review_document = R.layout.fragment_review_document;
    public static final int manualReviewBottomSheet = R.layout.kyc_manual_review_sheet;
    public static final int spinnerRow = R.layout.kyc_spinner_row;
}
