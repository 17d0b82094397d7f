package lib.core.res.ids;

import com.valteto.mobile.hfc.R;

/**
 * Layout ids of the personal finance manager by symbolic name.
 */
public final class LayoutIds {
    public static final int accountAmountItem = R.layout.pfm_item_account_amount;
    public static final int accountItem = R.layout.pfm_item_account;
    public static final int accountSectionItem = R.layout.pfm_item_account_section;
    public static final int balanceAccountItem = R.layout.pfm_item_balance_account;
    public static final int fragmentAccountSpend = R.layout.fragment_account_spend;
    public static final int fragment_missing_transactions = R.layout.fragment_missing_transactions;
    public static final int introLayout = R.layout.pfm_fragment_intro;
    public static final int item_missing_transaction_sms = R.layout.item_missing_transaction_sms;
    public static final int screenshotItem = R.layout.pfm_item_screenshot;
}
