package in.pelravex.lending.creditline.webhelper;

/**
 * Told the payment status the Cashfree page reports.
 */
public interface CashFreeEventInterface {
    void onStatus(String status);
}
