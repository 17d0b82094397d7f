package lib.core.res.ids;

import com.valteto.mobile.hfc.R;

/**
 * Drawable ids of the personal finance manager by symbolic name.
 */
public final class DrawableIds {
    public static final int actionIcon = R.drawable.pfm_ic_action;
    public static final int callIcon = R.drawable.pfm_ic_call;
    public static final int notificationIcon = R.drawable.pfm_ic_notification;
    public static final int pageImage1 = R.drawable.pfm_intro_page_1;
    public static final int pageImage2 = R.drawable.pfm_intro_page_2;
    public static final int pageImage3 = R.drawable.pfm_intro_page_3;
    public static final int skipIcon = R.drawable.pfm_ic_skip;
}
