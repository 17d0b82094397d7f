package in.pelravex.lending.kyc;

import com.valteto.mobile.hfc.R;

/**
 * View, destination and action ids of the KYC screens and their navigation graph.
 */
public final class KycIds {
    public static final int btnContinue = R.id.btnContinue;
    public static final int btnHome = R.id.btnHome;
    public static final int btnManualUploadReview = R.id.btnManualUploadReview;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int cityGroup = R.id.cityGroup;
    public static final int clContainer = R.id.clContainer;
    public static final int clSelfie = R.id.clSelfie;
    public static final int clSelfieContainer = R.id.clSelfieContainer;
    public static final int edtAddress1 = R.id.edtAddress1;
    public static final int edtAddress2 = R.id.edtAddress2;
    public static final int edtCity = R.id.edtCity;
    public static final int edtPinCode = R.id.edtPinCode;
    public static final int edtState = R.id.edtState;
    public static final int imgBack = R.id.imgBack;
    public static final int imgFront = R.id.imgFront;
    public static final int ivAddressAction = R.id.ivAddressAction;
    public static final int ivAddressProofStatus = R.id.ivAddressProofStatus;
    public static final int ivArrowDocument = R.id.ivArrowDocument;
    public static final int ivCamera = R.id.ivCamera;
    public static final int ivLoading = R.id.ivLoading;
    public static final int ivSelfie = R.id.ivSelfie;
    public static final int ivSelfieStatus = R.id.ivSelfieStatus;
    public static final int ivUploadFile = R.id.ivUploadFile;
    public static final int layoutBack = R.id.layoutBack;
    public static final int layoutFront = R.id.layoutFront;
    public static final int layoutNext = R.id.layoutNext;
    public static final int lblAddress = R.id.lblAddress;
    public static final int lblCity = R.id.lblCity;
    public static final int lblDesc = R.id.lblDesc;
    public static final int lblDescription = R.id.lblDescription;
    public static final int lblDocument = R.id.lblDocument;
    public static final int lblHeader = R.id.lblHeader;
    public static final int llAddressProof = R.id.llAddressProof;
    public static final int llCurrentAddress = R.id.llCurrentAddress;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int progressBar = R.id.progressBar;
    public static final int rtOwned = R.id.rtOwned;
    public static final int rtRented = R.id.rtRented;
    public static final int rvDocumentAction = R.id.rvDocumentAction;
    public static final int rvDocumentList = R.id.rvDocumentList;
    public static final int spinnerItem = R.id.spinnerItem;
    public static final int spnCity = R.id.spnCity;
    public static final int spnState = R.id.spnState;
    public static final int submitButton = R.id.submitButton;
    public static final int toolbar = R.id.toolbar;
    public static final int txtAction = R.id.txtAction;
    public static final int txtAddressError = R.id.txtAddressError;
    public static final int txtCityError = R.id.txtCityError;
    public static final int txtDescPan = R.id.txtDescPan;
    public static final int txtError = R.id.txtError;
    public static final int txtStateError = R.id.txtStateError;
    public static final int txtViewDocuments = R.id.txtViewDocuments;
    public static final int btnCapture = R.id.btnCapture;

    public static final int startDestination = R.id.kycDynamicFragment;
    public static final int topLevelDestination = R.id.kycAnalysingFragment;
    public static final int noToolbarDestination = R.id.kycCameraFragment;
    public static final int exitDestination = R.id.kycAnalysingFragment;

    public static final int actionCameraFragmentToReviewDocumentFragment = R.id.actionCameraFragmentToReviewDocumentFragment;
    public static final int actionDefaultToCamera = R.id.actionDefaultToCamera;
    public static final int actionDocumentListFragmentToCameraFragment = R.id.actionDocumentListFragmentToCameraFragment;
    public static final int actionDocumentListFragmentToDocumentImageListFragment = R.id.actionDocumentListFragmentToDocumentImageListFragment;
    public static final int actionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet = R.id.actionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet;
    public static final int actionManualReviewToAnalysingDocument = R.id.actionManualReviewToAnalysingDocument;
    public static final int actionToAddressProofFragment = R.id.actionToAddressProofFragment;
    public static final int actionToAllowFileSelectorBottomSheet = R.id.actionToAllowFileSelectorBottomSheet;
    public static final int actionToAnalysingDocumentFragment = R.id.actionToAnalysingDocumentFragment;
    public static final int actionToCamera = R.id.actionToCamera;
    public static final int actionToCameraFragment = R.id.actionToCameraFragment;
    public static final int actionToDocumentImageList = R.id.actionToDocumentImageList;
    public static final int actionToDocumentImageListFragment = R.id.actionToDocumentImageListFragment;
    public static final int actionToDocumentList = R.id.actionToDocumentList;
    public static final int actionToDocumentListFragment = R.id.actionToDocumentListFragment;
    public static final int actionToFirstStep = R.id.actionToFirstStep;
    public static final int actionToHome = R.id.actionToHome;
    public static final int actionToNext = R.id.actionToNext;
    public static final int actionToNextStep = R.id.actionToNextStep;
    public static final int actionToSelfie = R.id.actionToSelfie;
    public static final int actionWithoutArgs = R.id.actionWithoutArgs;
    public static final int action_documentImageListFragment_to_cameraFragment = R.id.action_documentImageListFragment_to_cameraFragment;
    public static final int action_documentImageListFragment_to_home = R.id.action_documentImageListFragment_to_home;
    public static final int action_documentImageListFragment_to_pelraVexAllowFileSelectorBottomSheet = R.id.action_documentImageListFragment_to_pelraVexAllowFileSelectorBottomSheet;
    public static final int action_documentImageListFragment_to_reviewDocumentFragment = R.id.action_documentImageListFragment_to_reviewDocumentFragment;
    public static final int ekycAction = R.id.ekycAction;
}
