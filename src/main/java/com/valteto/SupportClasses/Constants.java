package com.valteto.SupportClasses;

/** Screen ids that the activities' openActivity(Enum) switches on, and fixed values. */
public final class Constants {

    private Constants() {
    }

    /** The Zoho CRM user that owns home-loan leads. */
    public static String getZohoHomeLoanUserId(boolean isProd) {
        return "ZOHO_HOME_LOAN_USER_ID";
    }

    public static final class Splash {
        public enum ActivityIds { NEW_USER, LOGIN }
    }

    public static final class HomeScreen {
        public enum ActivityIds { LOGIN }
    }

    public static final class Password {
        public enum ActivityIds { NEW_USER, RE_ENTER_PASSWORD, HOME_SCREEN }
    }

    public static final class NewUser {
        public enum ActivityIds { WRITE_US, CALL_US, BRANCH_LOCATOR, FAQ, CALCULATORS, LEAD_SIGN_UP, LIVE_CHAT, VERIFY_OTP }
    }
}
