/*
 * Holds drawable resource ids. secondDrawable is used as the sign screen's up indicator.
 */
package in.pelravex.lending.esign;

public final class DrawableIds {
    public static final int firstDrawable = 2131231061;
    public static final int secondDrawable = 2131231094;
}
