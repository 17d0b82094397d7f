/*
 * Holds string resource ids as static integers: three are fixed numbers assigned in the static
 * block, and two are read from R.string.
 */
package in.pelravex.lending.payment;

public final class StringIds {
    public final static int firstString;
    public final static int secondString;
    public final static int thirdString;
    public final static int exit_payment = R.string.exit_payment;
    public final static int exit_payment_desc = R.string.exit_payment_desc;

    static {
        firstString = 2131951849;
        secondString = 2131951850;
        thirdString = 2131952057;
    }
}
