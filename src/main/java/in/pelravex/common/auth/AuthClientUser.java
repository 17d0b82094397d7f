package in.pelravex.common.auth;

import android.content.Context;

import androidx.annotation.Keep;

import in.pelravex.common.pref.SaltPref;
import in.pelravex.common.utils.CommonUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

@Keep
public final class AuthClientUser {
    private static final String TAG = "AuthClientUser";
    private static final boolean DBG = false;
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Written once by the static initializer; the native getters are only reached when this is
     * true.
     */
    private static boolean sInitializeSuccessful;

    public AuthClientUser(Context context) {
        this.context = context;
    }

    private final String currentTimeInSec() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    private final char generateRandomChar() {
        // nextInt(from, until) excludes the upper bound, so the result is a char from ':' through
        // 'z'.
        return (char) Random.Default.nextInt(':', '{');
    }

    private final String getSaltPref() {
        return new SaltPref(context).getSalt();
    }

    private final void updateSaltPref(String salt) {
        new SaltPref(context).setSalt(salt);
    }

    /**
     * Builds a time based salt token for the given customer.
     */
    @Keep
    public final String getSalt(String customerId) {
        // Example with time "1712304567": the first half "17123" times 3 gives 51369, the second
        // half "04567" times 7 gives 31969, padded to "031969". The result is 51369, a random
        // char, the get256Encoded value of customerId + salt + time, another random char, then
        // 031969.
        String time = currentTimeInSec();

        int digitLength = time.length();
        // A 10-digit time splits 5 and 5; an odd length puts the extra digit in the second half.
        // Both halves stay small enough that multiplying by 3 or 7 cannot overflow int.
        int firstDigitLength = digitLength / 2;

        CharSequence firstDigits = time.subSequence(0, firstDigitLength);
        int temp = Integer.parseInt(firstDigits.toString());
        temp = temp * 3;

        CharSequence remainingDigits = time.subSequence(firstDigitLength, digitLength);

        int remainingDigitsLength = remainingDigits.length();

        // Counts the leading zeros of the second half, which parseInt drops.
        int startZero = 0;
        for (int i = 0; i < remainingDigitsLength; i++) {
            char charAt = remainingDigits.charAt(i);
            if (charAt == '0') {
                startZero++;
            } else {
                break;
            }
        }

        String secondPart = remainingDigits.toString();
        // An all-zero second half parses to 0, so "00000" becomes "0" and is then padded to six
        // zeros.
        secondPart = String.valueOf(Integer.parseInt(secondPart) * 7);

        // restore the leading zeros lost by parsing
        for (int i = 0; i < startZero; i++) {
            secondPart = '0' + secondPart;
        }
        return temp + "" + generateRandomChar() + CommonUtil.get256Encoded(customerId + readSalt() + time) + "" + generateRandomChar() + secondPart;
    }

    public final String getEncryptKey() {
        // Returns the text "read_failed" rather than a key when the library did not load, so
        // callers must compare against that value.
        if (sInitializeSuccessful) {
            String encryptValue = CommonUtil.getBase64Decode(getClientEncryptKey());
            return encryptValue;
        } else {
            return "read_failed";
        }
    }

    public final String getDecryptKey() {
        if (sInitializeSuccessful) {
            String decryptValue = CommonUtil.getBase64Decode(getClientDecryptKey());
            return decryptValue;
        } else {
            return "read_failed";
        }
    }

    /**
     * Synchronized on this instance only; separate instances can still run concurrently. When the
     * library is loaded the decoded salt is also saved to preferences, otherwise only the
     * previously saved salt is returned.
     */
    public final synchronized String readSalt() {
        String s;
        if (sInitializeSuccessful) {
            s = CommonUtil.getBase64Decode(getClientSalt());
            updateSaltPref(s);
        } else {
            s = getSaltPref();
        }
        return s;
    }

    private native String getClientEncryptKey();

    private native String getClientDecryptKey();

    private native String getClientSalt();


    // Loads the native library, retrying once on failure.
    static {
        // Loading is retried once; only if both attempts throw does the flag stay false, and the
        // native methods must then not be called.
        boolean loadResult = true;
        try {
            System.loadLibrary("pelravex-core-lib");
        } catch (UnsatisfiedLinkError ule) {
            if (DBG) {
                String str = "Unsatisfied Link Error: " + ule.getMessage();
            }
            try {
                System.loadLibrary("pelravex-core-lib");
            } catch (UnsatisfiedLinkError ule2) {
                loadResult = false;
                if (DBG) {
                    String str = "Unsatisfied Link Error: " + ule2.getMessage();
                }
            }
        }
        sInitializeSuccessful = loadResult;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
