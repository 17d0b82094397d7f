package in.pelravex.lending.gst;

import com.valteto.mobile.hfc.R;

/**
 * Layout of the GST activity.
 */
public final class GstLayoutIds {
    public static final int activityLayout = R.layout.gst_activity_main;

    private GstLayoutIds() {
    }
}
