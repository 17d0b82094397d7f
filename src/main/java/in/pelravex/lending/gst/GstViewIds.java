package in.pelravex.lending.gst;

import com.valteto.mobile.hfc.R;

/**
 * View, destination and action ids of the GST screens.
 */
public final class GstViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int gstListDestination = R.id.gstListFragment;
    public static final int waitingDestination = R.id.gstWaitFragment;
    public static final int successDestination = R.id.gstSuccessDestination;
    public static final int actionPelraVexGstListFragmentToPelraVexGstUsernameSheetFragment =
            R.id.actionPelraVexGstListFragmentToPelraVexGstUsernameSheetFragment;
    public static final int actionPelraVexGstListFragmentToPelraVexGstWaitFragment =
            R.id.actionPelraVexGstListFragmentToPelraVexGstWaitFragment;
    public static final int actionPelraVexGstListFragmentToNextScreen = R.id.actionPelraVexGstListFragmentToNextScreen;
    public static final int progressBar = R.id.progressBar;
    public static final int ivLoading = R.id.ivLoading;
    public static final int txtGstNumber = R.id.txtGstNumber;
    public static final int txtFailureReason = R.id.txtFailureReason;
    public static final int btnConnect = R.id.btnConnect;
    public static final int ivCheckIcon = R.id.ivCheckIcon;
    public static final int clUsername = R.id.clUsername;
    public static final int clForgotPassword = R.id.clForgotPassword;
    public static final int lblInfo = R.id.lblInfo;
    public static final int edtUserName = R.id.edtUserName;
    public static final int edtPassword = R.id.edtPassword;
    public static final int txtForgotPassword = R.id.txtForgotPassword;
    public static final int skipButton = R.id.skipButton;

    private GstViewIds() {
    }
}
