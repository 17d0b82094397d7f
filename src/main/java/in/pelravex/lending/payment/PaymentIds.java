package in.pelravex.lending.payment;

/**
 * View and navigation ids of the payment screens.
 */
public final class PaymentIds {
    public static final int homeDestination = R.id.repayFragment;
    public static final int paymentDestination = R.id.cashFreePaymentFragment;
    public static final int navHost = R.id.navHostFragment;
    public static final int progressBar = R.id.progressBar;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;

    private PaymentIds() {
    }
}
