package in.pelravex.lending.onboarding;

import com.valteto.mobile.hfc.R;

/**
 * Strings of the onboarding screens.
 */
public final class OnboardingStrings {
    public static final int common_wait_error = R.string.common_wait_error;
    public static final int link_image_url = R.string.link_image_url;
    public static final int permissionDescTransition = R.string.permissionDescTransition;
    public static final int permissionImageTransition = R.string.permissionImageTransition;
    public static final int permissionTitleTransition = R.string.permissionTitleTransition;
    public static final int privacy_policy_url = R.string.privacy_policy_url;
    public static final int textDescriptionAccountsPermission = R.string.textDescriptionAccountsPermission;
    public static final int textDescriptionAppsPermission = R.string.textDescriptionAppsPermission;
    public static final int textDescriptionBackgroundLocationPermission = R.string.textDescriptionBackgroundLocationPermission;
    public static final int textDescriptionCameraPermission = R.string.textDescriptionCameraPermission;
    public static final int textDescriptionContactsPermission = R.string.textDescriptionContactsPermission;
    public static final int textDescriptionLocationPermission = R.string.textDescriptionLocationPermission;
    public static final int textDescriptionPhoneStatePermission = R.string.textDescriptionPhoneStatePermission;
    public static final int textDescriptionSmsPermission = R.string.textDescriptionSmsPermission;
    public static final int textDescriptionStoragePermission = R.string.textDescriptionStoragePermission;
    public static final int textTitleAccountsPermission = R.string.textTitleAccountsPermission;
    public static final int textTitleAppsPermission = R.string.textTitleAppsPermission;
    public static final int textTitleBackgroundLocationPermission = R.string.textTitleBackgroundLocationPermission;
    public static final int textTitleCameraPermission = R.string.textTitleCameraPermission;
    public static final int textTitleContactsPermission = R.string.textTitleContactsPermission;
    public static final int textTitleLocationPermission = R.string.textTitleLocationPermission;
    public static final int textTitlePhoneStatePermission = R.string.textTitlePhoneStatePermission;
    public static final int textTitleSmsPermission = R.string.textTitleSmsPermission;
    public static final int textTitleStoragePermission = R.string.textTitleStoragePermission;
    public static final int text_permission_apps_description = R.string.text_permission_apps_description;
    public static final int text_permission_contacts_description = R.string.text_permission_contacts_description;
    public static final int text_permission_location_description = R.string.text_permission_location_description;
    public static final int text_permission_phone_state_description = R.string.text_permission_phone_state_description;
    public static final int text_permission_sms_description = R.string.text_permission_sms_description;
    public static final int text_privacy_policy = R.string.text_privacy_policy;
    public static final int text_title_apps_permission = R.string.text_title_apps_permission;
    public static final int text_title_contacts_permission = R.string.text_title_contacts_permission;
    public static final int text_title_location_permission = R.string.text_title_location_permission;
    public static final int text_title_phone_state_permission = R.string.text_title_phone_state_permission;
    public static final int text_title_sms_permission = R.string.text_title_sms_permission;
}
