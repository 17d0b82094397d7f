package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Colours of the dashboard screens.
 */
public final class ColorIds {
    public static final int defaultTint = R.color.dashboardDefaultTint;
    public static final int errorTint = R.color.dashboardErrorTint;
    public static final int failedStateText = R.color.dashboardFailedStateText;
    public static final int highlightText = R.color.dashboardHighlightText;
    public static final int scoreSelected = R.color.dashboardScoreSelected;
    public static final int scoreUnselected = R.color.dashboardScoreUnselected;
}
