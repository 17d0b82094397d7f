package lib.core.res.ids;

import com.valteto.mobile.hfc.R;

/**
 * Colour ids of the personal finance manager by symbolic name.
 */
public final class ColorIds {
    public static final int swipeLeftColor = R.color.pfm_swipe_left;
    public static final int swipeRightColor = R.color.pfm_swipe_right;
}
