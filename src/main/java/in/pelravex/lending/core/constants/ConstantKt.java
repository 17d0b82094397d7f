/*
 * Shared compile-time constants for the lending module: preference key strings, KYC document types
 * and labels, platform permission names, notification field names, module states and result codes.
 * Each String and int here is a constant variable, so javac copies its value into every caller,
 * and changing one means rebuilding those callers. Only the two permission arrays are private, and
 * they are exposed through getters.
 */
package in.pelravex.lending.core.constants;

public final class ConstantKt {
    /**
     * Store name, separate from the PREF_KEY strings that follow. Changing any of these values
     * changes the string every reader and writer uses, so data saved under the old string no
     * longer matches.
     */
    public static final String LENDING_SHARED_PREFERENCE = "lending-shared-preference";
    public static final String PREF_KEY_USER_TOKEN = "pref-key-user-token";
    public static final String PREF_KEY_CUSTOMER_ID = "pref-key-customer-id";
    public static final String PREF_KEY_NEW_CUSTOMER_ID = "pref-key-new-customer-id";
    public static final String PREF_KEY_MOBILE = "pref-key-mobile";
    public static final String PREF_KEY_IS_FIRST_TIME = "pref-key-is-first-time";
    public static final String PREF_KEY_PAN_CARD = "pref-key-pan-card";
    public static final String PREF_KEY_ADDRESS_PROOF = "pref-key-address-proof";
    /**
     * The value uses an underscore in current_address while most keys use hyphens; the key is the
     * exact value, not the constant name.
     */
    public static final String PREF_KEY_CURRENT_ADDRESS = "pref-key-current_address";
    public static final String PREF_KEY_PHOTO = "pref-key-photo";
    public static final String PREF_KEY_USER_REQUEST_CODE = "pref-key-user-request-code";
    public static final String PREF_KEY_SELECTED_BANK_ID = "pref-key-selected-bank-id";
    /**
     * This key and PREF_KEY_IS_USER_LOGGED_IN further down are two different strings, and so two
     * separate keys.
     */
    public static final String PREF_KEY_USER_LOGIN_STATUS = "pref-key-user-login-status";
    public static final String PREF_KEY_FCM_TOKEN = "pref-key-fcm-token";
    public static final String PREF_KEY_USER_KYC_PROCESSING = "pref-key-user-kyc-processing";
    public static final String PREF_KEY_ACTIVE_LOAN_ID = "pref-key-active-loan-id";
    public static final String PREF_KEY_CREDIT_LINE_ORDER_ID = "pref-key-credit-line-order-id";
    /**
     * The constant name has a double underscore, but the value uses single hyphens.
     */
    public static final String PREF_KEY__KYC_ACTIVE_RULE_ID = "pref-key-kyc-active-rule-id";
    /**
     * The value is pref-key-user-kyc, with no -complete suffix as in the constant name; the value,
     * not the name, is the key.
     */
    public static final String PREF_KEY_USER_KYC_COMPLETE = "pref-key-user-kyc";
    public static final String PREF_KEY_USER_BANK_ADDED = "pref-key-user-bank-added";
    public static final String PREF_KEY_ACTIVE_LOAN_AMOUNT = "pref-key-active-loan-amount";
    public static final String PREF_KEY_ACTIVE_LOAN_APPLICATION_NUMBER = "pref-key-active-loan-application-number";
    public static final String PREF_KEY_LOAN_APPROVED = "pref-key-loan-approved";
    public static final String PREF_KEY_USER_ENACH_PROCESSING = "pref-key-user-enach-processing";
    public static final String PREF_KEY_DISBURSE_LOAN_AMOUNT = "pref-key-disburse-loan-amount";
    public static final String PREF_KEY_LOAN_JOURNEY_COMPLETED = "pref-key-loan-journey-completed";
    public static final String PREF_KEY_LENDING_ENVIRONMENT = "pref-key-lending-environment";
    public static final String PREF_KEY_AUTO_VERIFY_OTP_HASH = "pref-key-auto-verify-otp-hash";
    public static final String PREF_KEY_SDK_LAST_VERSION = "pref-key-sdk-last-version";
    public static final String PREF_KEY_USER_BANK_PROCESSING = "pref-key-user-bank-processing";
    public static final String PREF_KEY_USER_BANK_FAILED = "pref-key-user-bank-failed";
    public static final String PREF_KEY_FACE_MATCH_RESULT = "pref-key-face-match-result";
    public static final String PREF_KEY_EKYC_FLOW = "pref-key-ekyc-flow";
    public static final String PREF_KEY_SOURCE_ENTITY_ID = "pref-key-source-entity-id";
    public static final String PREF_KEY_USER_ID = "pref-key-user-id";
    /**
     * Case and underscores are part of each document type value.
     */
    public static final String KYC_DOCUMENT_TYPE_PAN_CARD = "Pan_Card";
    public static final String KYC_DOCUMENT_TYPE_ADDRESS_PROOF = "Address_Proof";
    public static final String KYC_DOCUMENT_TYPE_PHOTO = "Photo";
    /**
     * User-facing label and hint text for the three KYC documents, paired with the document types
     * above.
     */
    public static final String panLabel = "PAN Card";
    public static final String panHint = "Upload your PAN card";
    public static final String photoLabel = "Your Photo";
    public static final String photoHint = "Take your selfie";
    public static final String addressProofLabel = "Address Proof";
    public static final String addressProofHint = "Autofill using E-Aadhaar";
    /**
     * Read by RetryInterceptor, which makes 2 extra attempts after a failed first call, so at most
     * three calls per request. A value of 0 would return the first response without any retry.
     */
    public static final int NUM_RETRY_COUNT = 2;
    public static final String BUNDLE_STRING_EXTRA_ACTIVITY = "bundle-string-extra-activity";
    /**
     * The values are platform manifest permission names, and a constant's name need not match its
     * value: PERMISSION_SMS is READ_SMS and PERMISSION_READ_ACCOUNTS is GET_ACCOUNTS.
     */
    public static final String PERMISSION_SMS = "android.permission.READ_SMS";
    public static final String PERMISSION_RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String PERMISSION_READ_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_READ_CALENDAR = "android.permission.READ_CALENDAR";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String PREF_KEY_DYNAMIC_KYC_DOCUMENT_STATUS = "pref-key-dynamic-kyc-document-status";
    public static final String PREF_KEY_API_KEY = "pref-key-api-key";
    public static final String PREF_KEY_IS_USER_LOGGED_IN = "pref-key-is-user-logged-in";
    /**
     * ALL_PERMISSIONS is MANDATORY_PERMISSIONS plus READ_PHONE_STATE. Neither array includes
     * contacts, accounts, calendar, storage or background location. Both are written as literals
     * rather than built from the constants above, so editing a constant does not change the
     * arrays.
     */
    private static final String[] ALL_PERMISSIONS = {"android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] MANDATORY_PERMISSIONS = {"android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Field names in lower snake_case, unlike the hyphenated preference keys above.
     */
    public static final String FCM_NOTIFICATION_DATA_ID = "notification_id";
    public static final String FCM_NOTIFICATION_DATA_TYPE = "type";
    public static final String FCM_NOTIFICATION_LOAN_TYPE = "loan_type";
    public static final String FCM_NOTIFICATION_DISPLAY_TEXT = "display_text";
    public static final String FCM_NOTIFICATION_TITLE = "title";
    public static final String PELRAVEX_LENDING_MODULE_TYPE_PRE_OFFER = "PRE_OFFER";
    public static final String PELRAVEX_LENDING_MODULE_TYPE_POST_OFFER = "POST_OFFER";
    public static final String PELRAVEX_LENDING_MODULE_TYPE_ONBOARDING = "ONBOARDING";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_CONNECTING = "CONNECTING";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_CONNECTED = "CONNECTED";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_NO_CONNECT = "NO_CONNECT";
    /**
     * These progress values are lower case, unlike the upper-case connect states above; case is
     * part of each value.
     */
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_ADDED = "added";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_FAILED = "failed";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_IN_PROGRESS = "in_progress";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_COMPLETED = "completed";
    /**
     * An int result code, separate from the string result codes that follow.
     */
    public static final int PELRAVEX_RESULT_CODE = 100;
    public static final String PELRAVEX_JOURNEY_RESULT = "pelravex_result";
    /**
     * Success, failure and error codes for the journey result. The credit line pair below uses its
     * own prefix and has no error code.
     */
    public static final String PELRAVEX_RESULT_CODE_SUCCESS = "MW200";
    public static final String PELRAVEX_RESULT_CODE_FAILURE = "MW500";
    public static final String PELRAVEX_RESULT_CODE_ERROR = "MW400";
    public static final String PELRAVEX_RESULT_CODE_CREDIT_LINE_SUCCESS = "CL200";
    public static final String PELRAVEX_RESULT_CODE_CREDIT_LINE_FAILURE = "CL500";
    public static final String FCM_NOTIFICATION_LENDING_CHANNEL = "PelraVex Lending";
    public static final String PELRAVEX_LENDING_TYPE_PERSONAL_LOAN = "personal_loan";
    public static final String PELRAVEX_LENDING_TYPE_BUSINESS_LOAN = "business_loan";
    public static final String PELRAVEX_LENDING_TYPE_CREDIT_LINE = "credit_line";
    public static final String PREF_KEY_PELRAVEX_LOAN_TYPE = "pref-key-pelravex-loan-type";
    /**
     * Module states START, WAIT and FAILED, followed by the KYC document states UPLOADED, PENDING
     * and REJECTED, all in upper case.
     */
    public static final String PELRAVEX_LENDING_MODULE_STATE_START = "START";
    public static final String PELRAVEX_LENDING_MODULE_STATE_WAIT = "WAIT";
    public static final String PELRAVEX_LENDING_MODULE_STATE_FAILED = "FAILED";
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_UPLOADED = "UPLOADED";
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_PENDING = "PENDING";
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_REJECTED = "REJECTED";
    public static final String PELRAVEX_LENDING_BUREAU_TYPE_CIBIL = "CIBIL";
    public static final String PELRAVEX_LENDING_BUREAU_TYPE_EXPERIAN = "EXPERIAN";
    public static final String PREF_KEY_BANK_CONNECT_RESULT = "pref-key-bankconnect-result";
    public static final String PREF_KEY_APPLICATION_PROCESSING = "pref-key-application-processing";
    public static final String PREF_KEY_AWAIT_STATE_TITLE = "pref-key-await-state-title";
    public static final String PREF_KEY_AWAIT_STATE_DESCRIPTION = "pref-key-await-state-description";
    public static final String PREF_KEY_PAYMENT_ID = "pref-key-payment-id";
    public static final String PREF_KEY_REUPLOAD_KYC = "pref-key-reupload-kyc";


    /**
     * Returns the private array itself, not a copy, so an element changed by one caller is seen by
     * every later caller.
     */
    public static final String[] getALL_PERMISSIONS() {
        return ALL_PERMISSIONS;
    }

    public static final String[] getMANDATORY_PERMISSIONS() {
        return MANDATORY_PERMISSIONS;
    }

    /**
     * More key strings declared after the getters; where they are placed has no effect on their
     * values.
     */
    public static final String PREF_KEY_USER_LIVENESS_VERIFIED = "pref-key-user-liveness-verified";
    public static final String PREF_KEY_USER_POST_LOAN_OTP_VERIFIED = "pref-key-user-post-loan-otp-verified";
    /**
     * The value selfie_uri uses an underscore where most keys use hyphens.
     */
    public static final String PREF_KEY_SELFIE_URI = "pref-key-selfie_uri";
    public static final String PREF_KEY_CREDIT_LINE_AMOUNT = "pref-key-credit-line-amount";

}
