package in.pelravex.bankconnect;

/**
 * View, state and navigation action ids of the bank connect screens.
 */
public final class ResourceIds {
    public static final int actionOtherBanksFragmentToCompleteStatementFragment = R.id.actionOtherBanksFragmentToCompleteStatementFragment;
    public static final int actionSelectBankFragmentToNetBankingFragment = R.id.actionSelectBankFragmentToNetBankingFragment;
    public static final int actionSelectBankFragmentToUploadBankStatementFragment = R.id.actionSelectBankFragmentToUploadBankStatementFragment;
    public static final int actionUploadBankStatementFragmentToCompleteStatementFragment = R.id.actionUploadBankStatementFragmentToCompleteStatementFragment;
    public static final int selectBankNoArgumentsAction = R.id.selectBankNoArgumentsAction;
    public static final int uploadBankStatementAction = R.id.uploadBankStatementAction;
    public static final int backButton = R.id.backButton;
    public static final int bankLogoImageView = R.id.bankLogoImageView;
    public static final int bankNameTextView = R.id.bankNameTextView;
    public static final int bankRecyclerView = R.id.bankRecyclerView;
    public static final int bankSearchEditText = R.id.bankSearchEditText;
    public static final int btnConsentUploadAgree = R.id.btnConsentUploadAgree;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int edtPassword = R.id.edtPassword;
    public static final int ivBankLogo = R.id.ivBankLogo;
    public static final int lblConsentUploadSheetDesc2 = R.id.lblConsentUploadSheetDesc2;
    public static final int motionLayout = R.id.motionLayout;
    public static final int error = R.id.error;
    public static final int midway = R.id.midway;
    public static final int password = R.id.password;
    public static final int uploading = R.id.uploading;
    public static final int rvMonthList = R.id.rvMonthList;
    public static final int tvBankName = R.id.tvBankName;
    public static final int tvMonthListDescription = R.id.tvMonthListDescription;
    public static final int tvUploadFile = R.id.tvUploadFile;

    private ResourceIds() {
    }
}
