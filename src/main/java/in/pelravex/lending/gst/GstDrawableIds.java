/*
 * Integer constants; navigationIcon is the activity's up-arrow image.
 */
package in.pelravex.lending.gst;

public final class GstDrawableIds {

    public static final int navigationIcon = 2131231094;

    public static final int placeholderIcon = 2131230877;
}
