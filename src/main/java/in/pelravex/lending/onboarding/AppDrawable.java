package in.pelravex.lending.onboarding;

import com.valteto.mobile.hfc.R;

/**
 * Drawables of the onboarding screens.
 */
public final class AppDrawable {
    public static final int bureauLogo = R.drawable.onboarding_bureau_logo;
    public static final int cibilLogo = R.drawable.onboarding_cibil_logo;
    public static final int defaultBureauLogo = R.drawable.onboarding_default_bureau_logo;
    public static final int icBack = R.drawable.onboarding_back;
    public static final int ic_apps_permission = R.drawable.onboarding_apps_permission;
    public static final int ic_contacts_permission = R.drawable.onboarding_contacts_permission;
    public static final int ic_location_permission = R.drawable.onboarding_location_permission;
    public static final int ic_phone_state_permission = R.drawable.onboarding_phone_state_permission;
    public static final int ic_sms_permission = R.drawable.onboarding_sms_permission;
    public static final int iconAccounts = R.drawable.onboarding_accounts;
    public static final int iconApps = R.drawable.onboarding_apps;
    public static final int iconBackgroundLocation = R.drawable.onboarding_background_location;
    public static final int iconCamera = R.drawable.onboarding_camera;
    public static final int iconLocation = R.drawable.onboarding_location;
    public static final int iconPhoneState = R.drawable.onboarding_phone_state;
    public static final int iconSms = R.drawable.onboarding_sms;
    public static final int iconStorage = R.drawable.onboarding_storage;
    public static final int inputBackground = R.drawable.onboarding_input_background;
    public static final int notificationIcon = R.drawable.onboarding_notification_icon;
    public static final int scoreChartExcellent = R.drawable.onboarding_score_chart_excellent;
    public static final int scoreChartFair = R.drawable.onboarding_score_chart_fair;
    public static final int scoreChartGood = R.drawable.onboarding_score_chart_good;
    public static final int scoreChartPoor = R.drawable.onboarding_score_chart_poor;
    public static final int scoreChartVeryPoor = R.drawable.onboarding_score_chart_very_poor;
    public static final int spinnerBackground = R.drawable.onboarding_spinner_background;
}
