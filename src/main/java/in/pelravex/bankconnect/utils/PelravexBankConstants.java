/*
 * Constants shared by the library: enums for the net-banking steps, screens and journey types,
 * plus the name of a shared-preferences file and the keys stored in it.
 */
package in.pelravex.bankconnect.utils;

public final class PelravexBankConstants {

    public enum NetBankingSteps {
        LOGIN, PROCESSING, CAPTCHA, SECURITY, OTP
    }

    public enum Screen {
        LIST, MANUAL, NET_BANKING, SUCCESS
    }

    public enum JourneyType {
        MANUAL, NET_BANKING
    }

    public static final String PREF_NAME_BANK_CONNECT = "pref-name-bank-connect";
    public static final String PREF_TO_DATE = "pref-to-date";
    public static final String PREF_LINK_ID = "pref-id-link-id";
    public static final String PREF_FROM_DATE = "pref-from-date";
    public static final String PREF_KEY_API_KEY = "pref-key-bank-connect-api-key";

    /**
     * The private constructor stops anyone from creating an instance of this constants holder.
     */
    private PelravexBankConstants() {

    }

}
