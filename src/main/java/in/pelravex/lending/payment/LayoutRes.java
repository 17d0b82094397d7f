package in.pelravex.lending.payment;

/**
 * Layouts of the payment screens.
 */
public final class LayoutRes {
    public static final int activityCashFree = R.layout.activity_cash_free;
    public static final int fragment_webview_payment = R.layout.fragment_webview_payment;

    private LayoutRes() {
    }
}
