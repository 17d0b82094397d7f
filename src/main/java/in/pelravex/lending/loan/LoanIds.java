package in.pelravex.lending.loan;

import com.valteto.mobile.hfc.R;

/**
 * View and destination ids of the loan offer screens.
 */
public final class LoanIds {
    public static final int toolbar = R.id.toolbar;
    public static final int navHost = R.id.navHost;
    public static final int fab = R.id.fab;
    public static final int scrollView = R.id.scrollView;
    public static final int lblHeader = R.id.lblHeader;
    public static final int rvEmiList = R.id.rvEmiList;
    public static final int lblShowMore = R.id.lblShowMore;
    public static final int attachButton = R.id.attachButton;
    public static final int progressBar = R.id.progressBar;
    public static final int emiContainer = R.id.emiContainer;
    public static final int txtPrincipalTop = R.id.txtPrincipalTop;
    public static final int txtPrincipalInfo = R.id.txtPrincipalInfo;
    public static final int txtInterest = R.id.txtInterest;
    public static final int txtTenure = R.id.txtTenure;
    public static final int txtPrincipal = R.id.txtPrincipal;
    public static final int processingFeeTextView = R.id.processingFeeTextView;
    public static final int advanceEMITextView = R.id.advanceEMITextView;
    public static final int advanceEMIGroup = R.id.advanceEMIGroup;
    public static final int txtGst = R.id.txtGst;
    public static final int txtTotal = R.id.txtTotal;
    public static final int txtEmiTotal = R.id.txtEmiTotal;
    public static final int dateTextView = R.id.dateTextView;
    public static final int amountTextView = R.id.amountTextView;
    public static final int homeDestination = R.id.loanDetailsFragment;
}
