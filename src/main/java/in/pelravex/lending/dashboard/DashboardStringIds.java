package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Strings of the dashboard screens.
 */
public final class DashboardStringIds {
    public static final int subtitle = R.string.dashboard_subtitle;
}
