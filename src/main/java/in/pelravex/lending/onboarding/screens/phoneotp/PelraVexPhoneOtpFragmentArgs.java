/*
 * Carries the mobile number and consent text into the phone OTP screen and rebuilds them from a
 * navigation Bundle. The static fromBundle delegates to the Companion, which rejects a missing or
 * null value for either key before building the object. The keys match those written by
 * PersonalInfoFragmentDirections.ActionToPhoneOtp. Once built, the object is immutable, and
 * equality and hashing depend on both strings.
 */
package in.pelravex.lending.onboarding.screens.phoneotp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class PelraVexPhoneOtpFragmentArgs implements NavArgs {
    /**
     * Single shared instance. Its constructor is private, so this field is the only way to reach
     * the Companion's fromBundle.
     */
    public static final Companion Companion = new Companion();

    private final String mobile;

    private final String consentText;

    /**
     * The constructor does no null checks; only fromBundle guarantees that both strings are
     * non-null.
     */
    public PelraVexPhoneOtpFragmentArgs(@org.jetbrains.annotations.NotNull() java.lang.String mobile,
                                      @org.jetbrains.annotations.NotNull() java.lang.String consentText) {
        super();
        this.mobile = mobile;
        this.consentText = consentText;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMobile() {
        return mobile;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getConsentText() {
        return consentText;
    }

    @org.jetbrains.annotations.NotNull
    public static final in.pelravex.lending.onboarding.screens.phoneotp.PelraVexPhoneOtpFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
                                                                                                                     android.os.Bundle bundle) {
        // Static entry point that keeps the call site as
        // PelraVexPhoneOtpFragmentArgs.fromBundle(bundle).
        return Companion.fromBundle(bundle);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return "PelraVexPhoneOtpFragmentArgs(mobile=" + mobile + ", consentText=" + consentText + ")";
    }

    @java.lang.Override()
    public int hashCode() {
        // Computed as 31 times the hash of mobile plus the hash of consentText, so hashes 3 and 4
        // give 97, and a null field counts as 0.
        int result = (mobile != null ? mobile.hashCode() : 0) * 31;
        return result + (consentText != null ? consentText.hashCode() : 0);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
                          java.lang.Object p0) {
        // The result is true for the same reference, or for another instance whose two strings
        // match by Objects.equals.
        if (this != p0) {
            if (p0 instanceof PelraVexPhoneOtpFragmentArgs) {
                PelraVexPhoneOtpFragmentArgs other = (PelraVexPhoneOtpFragmentArgs) p0;
                if (Objects.equals(mobile, other.mobile) && Objects.equals(consentText, other.consentText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        @org.jetbrains.annotations.NotNull
        public final in.pelravex.lending.onboarding.screens.phoneotp.PelraVexPhoneOtpFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
                                                                                                                 android.os.Bundle bundle) {
            // The class loader is set before reading. For these two string values it is not
            // needed, but it keeps the same order as the other argument classes.
            bundle.setClassLoader(PelraVexPhoneOtpFragmentArgs.class.getClassLoader());
            // The missing-key check comes before getString so that an absent key and a null value
            // produce different messages. mobile is checked first, so a Bundle lacking both keys
            // reports mobile.
            if (!bundle.containsKey("mobile")) {
                throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
            }
            String mobile = bundle.getString("mobile");
            if (mobile == null) {
                throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("consentText")) {
                throw new IllegalArgumentException("Required argument \"consentText\" is missing and does not have an android:defaultValue");
            }
            String consentText = bundle.getString("consentText");
            if (consentText == null) {
                throw new IllegalArgumentException("Argument \"consentText\" is marked as non-null but was passed a null value.");
            }
            // Reached only when both strings are present and non-null.
            return new PelraVexPhoneOtpFragmentArgs(mobile, consentText);
        }
    }
}
