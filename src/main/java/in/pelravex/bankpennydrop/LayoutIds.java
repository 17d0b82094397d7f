package in.pelravex.bankpennydrop;

/**
 * Layouts of the penny drop screens.
 */
public final class LayoutIds {
    public static final int bankAccountDetails = R.layout.fragment_bank_account_details;
    public static final int bankListItem = R.layout.item_penny_drop_bank;
    public static final int fragmentAnalysing = R.layout.fragment_penny_drop_analysing;
    public static final int fragmentBankList = R.layout.fragment_penny_drop_bank_list;

    private LayoutIds() {
    }
}
