package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Drawables of the dashboard screens.
 */
public final class DashboardDrawableIds {
    public static final int cibilIcon = R.drawable.dashboard_cibil_icon;
    public static final int experianIcon = R.drawable.dashboard_experian_icon;
    public static final int markerCompleted = R.drawable.dashboard_marker_completed;
    public static final int markerFailed = R.drawable.dashboard_marker_failed;
    public static final int markerOngoing = R.drawable.dashboard_marker_ongoing;
    public static final int markerUpcoming = R.drawable.dashboard_marker_upcoming;
    public static final int scoreChartExcellent = R.drawable.dashboard_score_chart_excellent;
    public static final int scoreChartFair = R.drawable.dashboard_score_chart_fair;
    public static final int scoreChartGood = R.drawable.dashboard_score_chart_good;
    public static final int scoreChartPoor = R.drawable.dashboard_score_chart_poor;
    public static final int scoreChartVeryPoor = R.drawable.dashboard_score_chart_very_poor;
}
