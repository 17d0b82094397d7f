package in.pelravex.lending.esign;

import com.valteto.mobile.hfc.R;

/**
 * View, destination and action ids of the e-sign screens.
 */
public final class ViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int scrollView = R.id.scrollView;
    public static final int fab = R.id.fab;
    public static final int topLevelDestination = R.id.esignAgreementFragment;
    public static final int verifyDestination = R.id.esignOtpFragment;
    public static final int signDestination = R.id.esignLoanApprovedFragment;
    public static final int otpDestination = R.id.esignOtpToLoanApproved;
    public static final int lblHeader = R.id.lblHeader;
    public static final int lblDesc = R.id.lblDesc;
    public static final int lblLoanDetails = R.id.lblLoanDetails;
    public static final int lblBankAccount = R.id.lblBankAccount;
    public static final int llBankCard = R.id.llBankCard;
    public static final int llLoanDetailsCard = R.id.llLoanDetailsCard;
    public static final int llCreditDetailsCard = R.id.llCreditDetailsCard;
    public static final int txtAccountNumber = R.id.txtAccountNumber;
    public static final int txtStatus = R.id.txtStatus;
    public static final int txtBankName = R.id.txtBankName;
    public static final int txtIifc = R.id.txtIifc;
    public static final int txtCreditAmount = R.id.txtCreditAmount;
    public static final int txtLoanId = R.id.txtLoanId;
    public static final int txtPrincipalTop = R.id.txtPrincipalTop;
    public static final int txtPrincipalInfo = R.id.txtPrincipalInfo;
    public static final int txtPrincipal = R.id.txtPrincipal;
    public static final int txtInterest = R.id.txtInterest;
    public static final int txtTenure = R.id.txtTenure;
    public static final int processingFeeTextView = R.id.processingFeeTextView;
    public static final int advanceEMITextView = R.id.advanceEMITextView;
    public static final int advanceEMIGroup = R.id.advanceEMIGroup;
    public static final int txtGst = R.id.txtGst;
    public static final int txtTotal = R.id.txtTotal;
    public static final int btnFinish = R.id.btnFinish;

    private ViewIds() {
    }
}
