/*
 * Integer constants; the two tint names alias dimenLarge and dimenSmall and change with them.
 */
package in.pelravex.lending.gst;

public final class GstDimenIds {

    public static final int dimenLarge = 2131099890;

    public static final int dimenSmall = 2131100073;

    public static final int itemBackgroundTint = dimenLarge;

    public static final int itemFailedBackgroundTint = dimenSmall;
}
