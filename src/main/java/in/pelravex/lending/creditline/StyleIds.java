/*
 * Holds two resource ids named as styles, assigned literals in the static block.
 */
package in.pelravex.lending.creditline;

public final class StyleIds {

    public static final int primaryStyle;
    public static final int secondaryStyle;


    static {
        primaryStyle = 2132017424;
        secondaryStyle = 2132017426;
    }
}
