package com.valteto.mobile.hfc.utils;

import android.content.Context;
import android.util.Patterns;

/** Checks of what the user types into the forms. */
public final class Validation {

    private Validation() {
    }

    /** Six digits, not starting with 0. */
    public static boolean isValidPinCode(Context context, String pinCode) {
        return pinCode != null && pinCode.matches("[1-9][0-9]{5}");
    }

    /** Five letters, four digits, one letter (e.g. ABCDE1234F). */
    public static boolean isValidPan(String pan) {
        return pan != null && pan.toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Ten digits starting with 6 to 9. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** 9 to 18 digits. */
    public static boolean isValidAccountNumber(String accountNumber) {
        return accountNumber != null && accountNumber.matches("[0-9]{9,18}");
    }

    /** Twelve digits, not starting with 0 or 1. */
    public static boolean isValidAadhaar(String aadhaar) {
        return aadhaar != null && aadhaar.matches("[2-9][0-9]{11}");
    }
}
