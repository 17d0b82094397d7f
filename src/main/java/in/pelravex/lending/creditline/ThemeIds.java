/*
 * Holds two resource ids named as themes, assigned literals in the static block.
 */
package in.pelravex.lending.creditline;

public final class ThemeIds {

    public static final int primaryTheme;


    public static final int secondaryTheme;

    static {
        primaryTheme = 2131886086;
        secondaryTheme = 2131886093;
    }
}
