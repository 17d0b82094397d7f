package in.pelravex.bankconnectmodule;

/**
 * View ids of the bank connect step's screens.
 */
public final class BankConnectIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int btnAction = R.id.btnAction;
    public static final int failBankGroup = R.id.failBankGroup;
    public static final int ivProgress = R.id.ivProgress;
    public static final int txtMessage = R.id.txtMessage;
    public static final int progressBar = R.id.progressBar;
    public static final int ivIcon = R.id.ivIcon;

    private BankConnectIds() {
    }
}
