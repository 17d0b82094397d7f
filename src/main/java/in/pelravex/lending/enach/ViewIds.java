package in.pelravex.lending.enach;

import com.valteto.mobile.hfc.R;

/**
 * View, destination and action ids of the e-NACH screens.
 */
public final class ViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int dashboardExitDestination = R.id.enachDecideFragment;
    public static final int hiddenToolbarDestination = R.id.enachMandateWebFragment;
    public static final int actionNachDecideToFirstOption = R.id.actionNachDecideToFirstOption;
    public static final int actionNachDecideToSecondOption = R.id.actionNachDecideToSecondOption;
    public static final int actionNachDecideToThirdOption = R.id.actionNachDecideToThirdOption;
    public static final int actionNachDecideToFourthOption = R.id.actionNachDecideToFourthOption;
    public static final int actionOtpToNextStep = R.id.actionOtpToNextStep;
    public static final int actionPhysicalToStepOne = R.id.actionPhysicalToStepOne;
    public static final int actionPhysicalToStepTwo = R.id.actionPhysicalToStepTwo;
    public static final int actionToReviewFragment = R.id.actionToReviewFragment;
    public static final int actionIntermediateBottomSheetToPelraVexPhysicalVerificationFragment =
            R.id.actionIntermediateBottomSheetToPelraVexPhysicalVerificationFragment;
    public static final int progressBar = R.id.progressBar;
    public static final int lblHeader = R.id.lblHeader;
    public static final int lblDesc = R.id.lblDesc;
    public static final int lblDescription = R.id.lblDescription;
    public static final int ivIcon = R.id.ivIcon;
    public static final int btnDashboard = R.id.btnDashboard;
    public static final int btnPay = R.id.btnPay;
    public static final int edtEmail = R.id.edtEmail;
    public static final int btnSend = R.id.btnSend;
    public static final int otp1 = R.id.otp1;
    public static final int otp2 = R.id.otp2;
    public static final int otp3 = R.id.otp3;
    public static final int otp4 = R.id.otp4;
    public static final int otp5 = R.id.otp5;
    public static final int otp6 = R.id.otp6;
    public static final int btnVerify = R.id.btnVerify;
    public static final int txtResend = R.id.txtResend;
    public static final int txtTimeRemaining = R.id.txtTimeRemaining;
    public static final int imageView = R.id.imageView;
    public static final int submitButton = R.id.submitButton;
    public static final int backButton = R.id.backButton;
    public static final int timeline = R.id.timeline;
    public static final int btnEmailMe = R.id.btnEmailMe;
    public static final int btnDownload = R.id.btnDownload;
    public static final int ivSignedCheck = R.id.ivSignedCheck;
    public static final int tvUploadError = R.id.tvUploadError;
    public static final int btnUploadSignForm = R.id.btnUploadSignForm;

    private ViewIds() {
    }
}
