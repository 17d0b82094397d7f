package in.pelravex.lending.creditline;

/**
 * View, destination and navigation action ids of the credit line screens.
 */
public final class ViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int creditLineDashboardFragment = R.id.creditLineDashboardFragment;
    public static final int paymentOptionsFragment = R.id.paymentOptionsFragment;
    public static final int actionToComplete = R.id.actionToComplete;
    public static final int actionToCompleteWithStatus = R.id.actionToCompleteWithStatus;
    public static final int action_payment_proceed = R.id.action_payment_proceed;
    public static final int action_pelraVexCreditLinePaymentFragment_to_pelraVexRepayInfoBottomSheetFragment =
            R.id.action_pelraVexCreditLinePaymentFragment_to_pelraVexRepayInfoBottomSheetFragment;
    public static final int action_pelraVexOtpVerificationBottomSheetFragment_to_pelraVexFragmentComplete =
            R.id.action_pelraVexOtpVerificationBottomSheetFragment_to_pelraVexFragmentComplete;
    public static final int action_pelraVexRepayInfoBottomSheetFragment_to_pelraVexCashfreePaymentFragment =
            R.id.action_pelraVexRepayInfoBottomSheetFragment_to_pelraVexCashfreePaymentFragment;
    public static final int actionToOtpVerification = R.id.actionToOtpVerification;
    public static final int animationView = R.id.animationView;
    public static final int btnAction = R.id.btnAction;
    public static final int cardCreditContainer = R.id.cardCreditContainer;
    public static final int creditProgress = R.id.creditProgress;
    public static final int insufficientContainer = R.id.insufficientContainer;
    public static final int lblCreditUser = R.id.lblCreditUser;
    public static final int lblDate = R.id.lblDate;
    public static final int lblDisclaimer = R.id.lblDisclaimer;
    public static final int lblInactiveReason = R.id.lblInactiveReason;
    public static final int lblMonth = R.id.lblMonth;
    public static final int lblPromotion = R.id.lblPromotion;
    public static final int lblUpperLimit = R.id.lblUpperLimit;
    public static final int llClearDues = R.id.llClearDues;
    public static final int progressBar = R.id.progressBar;
    public static final int rvPayTransactions = R.id.rvPayTransactions;
    public static final int rvTransactions = R.id.rvTransactions;
    public static final int transactionContainer = R.id.transactionContainer;
    public static final int txtAvailableLimit = R.id.txtAvailableLimit;
    public static final int txtPayAmount = R.id.txtPayAmount;
    public static final int txtStatus = R.id.txtStatus;
    public static final int txtTenureInfo = R.id.txtTenureInfo;
    public static final int txtTotalDue = R.id.txtTotalDue;
    public static final int txtTransactionID = R.id.txtTransactionID;
    public static final int webView = R.id.webView;

    private ViewIds() {
    }
}
