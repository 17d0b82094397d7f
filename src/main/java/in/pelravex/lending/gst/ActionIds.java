package in.pelravex.lending.gst;

import com.valteto.mobile.hfc.R;

/**
 * Action from the GST list to the business details form.
 */
public final class ActionIds {
    public static final int businessInfoAction = R.id.businessInfoAction;

    private ActionIds() {
    }
}
