package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Ids of the dashboard views and navigation actions.
 */
public final class DashboardIds {
    public static final int actionStepOne = R.id.actionStepOne;
    public static final int actionStepThree = R.id.actionStepThree;
    public static final int actionStepTwo = R.id.actionStepTwo;
    public static final int btnApplyForLoan = R.id.btnApplyForLoan;
    public static final int clLoanAmount = R.id.clLoanAmount;
    public static final int clLoanEMI = R.id.clLoanEMI;
    public static final int clLoanTenure = R.id.clLoanTenure;
    public static final int emailButton = R.id.emailButton;
    public static final int experianIcon = R.id.experianIcon;
    public static final int group = R.id.group;
    public static final int groupAmount = R.id.groupAmount;
    public static final int ivExcellent = R.id.ivExcellent;
    public static final int ivFair = R.id.ivFair;
    public static final int ivGood = R.id.ivGood;
    public static final int ivPoor = R.id.ivPoor;
    public static final int ivScoreChart = R.id.ivScoreChart;
    public static final int ivVeryPoor = R.id.ivVeryPoor;
    public static final int lblAmount = R.id.lblAmount;
    public static final int lblAmountDescription = R.id.lblAmountDescription;
    public static final int lblBureauData = R.id.lblBureauData;
    public static final int lblBureauDate = R.id.lblBureauDate;
    public static final int lblExperianScore = R.id.lblExperianScore;
    public static final int lblLoanDesc = R.id.lblLoanDesc;
    public static final int lblLoanHeader = R.id.lblLoanHeader;
    public static final int lblState = R.id.lblState;
    public static final int lblStateDescription = R.id.lblStateDescription;
    public static final int lblTitle = R.id.lblTitle;
    public static final int lblViewLoanDetails = R.id.lblViewLoanDetails;
    public static final int progressBar = R.id.progressBar;
    public static final int rowAdvanceEmi = R.id.rowAdvanceEmi;
    public static final int rowEMi = R.id.rowEMi;
    public static final int rowInterestRate = R.id.rowInterestRate;
    public static final int rowProcessingFee = R.id.rowProcessingFee;
    public static final int rowTaxes = R.id.rowTaxes;
    public static final int rowTenure = R.id.rowTenure;
    public static final int rvBureauList = R.id.rvBureauList;
    public static final int rvMiddlePair = R.id.rvMiddlePair;
    public static final int sbLoanInfo = R.id.sbLoanInfo;
    public static final int timeline = R.id.timeline;
    public static final int txtDisbursedAmt = R.id.txtDisbursedAmt;
    public static final int txtEmail = R.id.txtEmail;
    public static final int txtEmiError = R.id.txtEmiError;
    public static final int txtExperianScore = R.id.txtExperianScore;
    public static final int txtGender = R.id.txtGender;
    public static final int txtInterest = R.id.txtInterest;
    public static final int txtLoanAmount = R.id.txtLoanAmount;
    public static final int txtLoanEMI = R.id.txtLoanEMI;
    public static final int txtLoanInfo = R.id.txtLoanInfo;
    public static final int txtLoanTenure = R.id.txtLoanTenure;
    public static final int txtMaxInfo = R.id.txtMaxInfo;
    public static final int txtMinInfo = R.id.txtMinInfo;
    public static final int txtName = R.id.txtName;
    public static final int txtPhone = R.id.txtPhone;
    public static final int txtPrincipleAmount = R.id.txtPrincipleAmount;
    public static final int txtProcessingFee = R.id.txtProcessingFee;
    public static final int txtTotal = R.id.txtTotal;
    public static final int txtTotalAmount = R.id.txtTotalAmount;
    public static final int txtValue = R.id.txtValue;
}
