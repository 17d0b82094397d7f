package in.pelravex.lending.creditline;

/**
 * Layouts of the credit line screens.
 */
public final class LayoutIds {
    public static final int creditLineActivity = R.layout.activity_credit_line;
    public static final int fragmentComplete = R.layout.fragment_credit_line_complete;
    public static final int fragment_cashfree_payment = R.layout.fragment_cashfree_payment;
    public static final int fragment_pelravex_credit_line_payment = R.layout.fragment_pelravex_credit_line_payment;
    public static final int fragment_repay_info_bottom_sheet = R.layout.fragment_repay_info_bottom_sheet;
    public static final int item_transaction = R.layout.item_transaction;

    private LayoutIds() {
    }
}
