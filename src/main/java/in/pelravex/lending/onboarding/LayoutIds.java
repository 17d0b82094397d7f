package in.pelravex.lending.onboarding;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the onboarding screens.
 */
public final class LayoutIds {
    public static final int activityOnBoarding = R.layout.onboarding_activity_on_boarding;
    public static final int confirmDialog = R.layout.onboarding_confirm_dialog;
    public static final int fragmentBureauScore = R.layout.onboarding_bureau_score;
    public static final int fragmentCompleted = R.layout.onboarding_completed;
    public static final int fragmentPelraVexExperianPhone = R.layout.onboarding_pelra_vex_experian_phone;
    public static final int fragmentPermissionDetail = R.layout.onboarding_permission_detail;
    public static final int fragment_common_wait = R.layout.onboarding_common_wait;
    public static final int fragment_pelravex_permission = R.layout.onboarding_pelravex_permission;
    public static final int fragment_phone_otp = R.layout.fragment_phone_otp;
    public static final int gettingStarted = R.layout.onboarding_getting_started;
    public static final int itemBureauScore = R.layout.onboarding_item_bureau_score;
    public static final int panVerifySheet = R.layout.onboarding_pan_verify_sheet;
    public static final int pelraVexLoaderBottomSheet = R.layout.onboarding_pelra_vex_loader_bottom_sheet;
    public static final int permissionItem = R.layout.onboarding_permission_item;
    public static final int phoneVerifyFragment = R.layout.onboarding_phone_verify_fragment;
    public static final int spinnerItem = R.layout.onboarding_spinner_item;
}
