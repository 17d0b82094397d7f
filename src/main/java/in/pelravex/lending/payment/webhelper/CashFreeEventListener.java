package in.pelravex.lending.payment.webhelper;

/**
 * Told the payment status the Cashfree page reports.
 */
public interface CashFreeEventListener {
    void onPaymentStatus(String status);
}
