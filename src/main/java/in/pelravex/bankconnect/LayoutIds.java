package in.pelravex.bankconnect;

/**
 * Layouts of the bank connect screens.
 */
public final class LayoutIds {
    public static final int activitySearch = R.layout.bc_activity_search;
    public static final int bankListItem = R.layout.layout_bankconnect_select_bank_fragment;
    public static final int completeStatementFragment = R.layout.bc_fragment_complete_statement;
    public static final int consentUploadBottomSheet = R.layout.bc_bottom_sheet_consent_upload;
    public static final int fragmentInvalidCredential = R.layout.bc_fragment_invalid_credential;
    public static final int fragmentSearch = R.layout.bc_fragment_search;
    public static final int fragmentVerifyNetBanking = R.layout.bc_fragment_verify_net_banking;
    public static final int fragment_upload_statement = R.layout.bc_fragment_upload_statement;

    private LayoutIds() {
    }
}
