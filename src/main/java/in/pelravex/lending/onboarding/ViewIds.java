package in.pelravex.lending.onboarding;

import com.valteto.mobile.hfc.R;

/**
 * Ids of the onboarding views, destinations and navigation actions.
 */
public final class ViewIds {
    public static final int actionLoaderToBureauScores = R.id.actionLoaderToBureauScores;
    public static final int actionLoaderToBureauVerification = R.id.actionLoaderToBureauVerification;
    public static final int actionLoaderToBureauVerificationWithType = R.id.actionLoaderToBureauVerificationWithType;
    public static final int actionPanInfoToLoader = R.id.actionPanInfoToLoader;
    public static final int actionPelraVexPersonalInfoFragment2ToPelraVexPhoneOtpFragment = R.id.actionPelraVexPersonalInfoFragment2ToPelraVexPhoneOtpFragment;
    public static final int actionPermissionFragmentToPermissionDetailFragment = R.id.actionPermissionFragmentToPermissionDetailFragment;
    public static final int action_pelraVexBureauVerificationFragment_to_pelraVexLoaderBottomSheetFragment = R.id.action_pelraVexBureauVerificationFragment_to_pelraVexLoaderBottomSheetFragment;
    public static final int backButton = R.id.backButton;
    public static final int btnContinue = R.id.btnContinue;
    public static final int btnExit = R.id.btnExit;
    public static final int bureauLogo = R.id.bureauLogo;
    public static final int cancelCtaButton = R.id.cancelCtaButton;
    public static final int container = R.id.container;
    public static final int experianIcon = R.id.experianIcon;
    public static final int grantPermissionsButton = R.id.grantPermissionsButton;
    public static final int homeFragment = R.id.homeFragment;
    public static final int introFragment = R.id.introFragment;
    public static final int ivExcellent = R.id.ivExcellent;
    public static final int ivFair = R.id.ivFair;
    public static final int ivGood = R.id.ivGood;
    public static final int ivLoading = R.id.ivLoading;
    public static final int ivPoor = R.id.ivPoor;
    public static final int ivScoreChart = R.id.ivScoreChart;
    public static final int ivVeryPoor = R.id.ivVeryPoor;
    public static final int lblBureauDate = R.id.lblBureauDate;
    public static final int lblDescription = R.id.lblDescription;
    public static final int lblExperianScore = R.id.lblExperianScore;
    public static final int lblHeader = R.id.lblHeader;
    public static final int linkImageView = R.id.linkImageView;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int permissionActionToFinish = R.id.permissionActionToFinish;
    public static final int permissionActionToNextStep = R.id.permissionActionToNextStep;
    public static final int permissionActionToRetry = R.id.permissionActionToRetry;
    public static final int permissionActionToSkip = R.id.permissionActionToSkip;
    public static final int permissionDesc = R.id.permissionDesc;
    public static final int permissionIcon = R.id.permissionIcon;
    public static final int permissionImageView = R.id.permissionImageView;
    public static final int permissionRecyclerView = R.id.permissionRecyclerView;
    public static final int permissionTitle = R.id.permissionTitle;
    public static final int permissionsFragment = R.id.permissionsFragment;
    public static final int personalInfoActionToNextStep = R.id.personalInfoActionToNextStep;
    public static final int phoneNoHere = R.id.phoneNoHere;
    public static final int phoneOtpActionToNextStep = R.id.phoneOtpActionToNextStep;
    public static final int phoneOtpActionToRetry = R.id.phoneOtpActionToRetry;
    public static final int privacyPolicyTextView = R.id.privacyPolicyTextView;
    public static final int progressBar = R.id.progressBar;
    public static final int rvBureauScores = R.id.rvBureauScores;
    public static final int successFragment = R.id.successFragment;
    public static final int sureCtaButton = R.id.sureCtaButton;
    public static final int toPanInfoScreen = R.id.toPanInfoScreen;
    public static final int toPermissionScreen = R.id.toPermissionScreen;
    public static final int toPersonalInfoScreen = R.id.toPersonalInfoScreen;
    public static final int toWaitScreen = R.id.toWaitScreen;
    public static final int toolbar = R.id.toolbar;
    public static final int txtExperianScore = R.id.txtExperianScore;
    public static final int unableToVerifyNumberLabel = R.id.unableToVerifyNumberLabel;
    public static final int userDetailsFragment = R.id.userDetailsFragment;
}
