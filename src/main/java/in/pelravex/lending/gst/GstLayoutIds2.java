package in.pelravex.lending.gst;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the GST sheets and list rows.
 */
public final class GstLayoutIds2 {
    public static final int fragmentWait = R.layout.gst_fragment_wait;
    public static final int gstListItem = R.layout.gst_list_item;
    public static final int gstUsernameSheet = R.layout.gst_username_sheet;
    public static final int warningBottomSheet = R.layout.gst_warning_bottom_sheet;

    private GstLayoutIds2() {
    }
}
