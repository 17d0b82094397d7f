package in.pelravex.lending.payment;

/**
 * Three fixed identifiers, assigned once when the class loads.
 */
public final class StringIds {
    public final static int firstString;
    public final static int secondString;
    public final static int thirdString;

    static {
        firstString = 2131951849;
        secondString = 2131951850;
        thirdString = 2131952057;
    }
}
