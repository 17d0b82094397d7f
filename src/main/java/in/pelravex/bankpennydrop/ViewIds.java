package in.pelravex.bankpennydrop;

/**
 * View and navigation action ids of the penny drop screens.
 */
public final class ViewIds {
    public static final int actionBankDetails = R.id.actionBankDetails;
    public static final int actionBankList = R.id.actionBankList;
    public static final int btnDashboard = R.id.btnDashboard;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int clBankContainer = R.id.clBankContainer;
    public static final int edtAccountNo = R.id.edtAccountNo;
    public static final int edtBankName = R.id.edtBankName;
    public static final int edtIifc = R.id.edtIifc;
    public static final int edtReAccountNo = R.id.edtReAccountNo;
    public static final int imgAvatar = R.id.imgAvatar;
    public static final int lblDescription = R.id.lblDescription;
    public static final int lblHeader = R.id.lblHeader;
    public static final int rtCurrent = R.id.rtCurrent;
    public static final int rtSavings = R.id.rtSavings;
    public static final int rvBankList = R.id.rvBankList;
    public static final int txtAction = R.id.txtAction;
    public static final int txtBankBranch = R.id.txtBankBranch;
    public static final int txtBankName = R.id.txtBankName;
    public static final int txtDesc = R.id.txtDesc;

    private ViewIds() {
    }
}
