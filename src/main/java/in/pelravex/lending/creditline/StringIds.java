/*
 * Holds string resource ids: three are assigned literals in the static block and one is copied
 * from R.string.
 */
package in.pelravex.lending.creditline;

public final class StringIds {

    public static final int creditLineSubtitle;


    public static final int creditLineTitle;
    public static final int creditLinePaymentLabel;
    public static final int pay_amount = R.string.pay_amount;


    static {
        creditLineTitle = 2131952053;
        creditLineSubtitle = 2131952054;
        creditLinePaymentLabel = 2131952057;
    }
}
