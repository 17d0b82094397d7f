/*
 * Holds layout resource ids as constants. fourthLayout is the content view that
 * PelraVexSignActivity sets.
 */
package in.pelravex.lending.esign;

public final class LayoutIds {
    public static final int firstLayout = 2131558560;
    public static final int secondLayout = 2131558566;
    public static final int thirdLayout = 2131558583;
    public static final int fourthLayout = 2131558641;
}
