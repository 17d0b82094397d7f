package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Styles of the dashboard sheets and dialogs.
 */
public final class DashboardStyleIds {
    public static final int bottomSheetAnimation = R.style.DashboardBottomSheetAnimation;
    public static final int bottomSheetDialogTheme = R.style.DashboardBottomSheetDialogTheme;
    public static final int dialogAnimation = R.style.DashboardDialogAnimation;
    public static final int dialogStyle = R.style.DashboardDialogStyle;
}
