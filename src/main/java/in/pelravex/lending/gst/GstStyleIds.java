/*
 * Integer constants; the four bottom-sheet and dialog names alias themeGst or themeGstAlt, so
 * changing a base value changes its aliases too.
 */
package in.pelravex.lending.gst;

public final class GstStyleIds {

    public static final int themeGst = 2132017424;

    public static final int themeGstAlt = 2132017426;

    public static final int bottomSheetTheme = themeGst;

    public static final int bottomSheetDialogTheme = themeGst;

    public static final int bottomSheetAnimation = themeGstAlt;

    public static final int dialogAnimation = themeGstAlt;
}
