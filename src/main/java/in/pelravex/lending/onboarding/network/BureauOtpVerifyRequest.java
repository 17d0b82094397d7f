/*
 * Holds the body posted to verify a bureau OTP: the code the user entered, a consent text and a
 * flag that Gson sends under the key manual. All three fields count in equals, hashCode and
 * toString, so two requests match only when code, text and flag all match.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BureauOtpVerifyRequest {
    @SerializedName("consentText")
    @Expose
    private String consentText;
    @SerializedName("manual")
    @Expose
    private boolean manual;
    @SerializedName("otp")
    @Expose
    private String otp;

    /**
     * otp and consentText are null-checked before any field is assigned; manual is a primitive and
     * cannot be null.
     */
    public BureauOtpVerifyRequest(String otp, String consentText, boolean manual) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(consentText, "consentText");
        this.otp = otp;
        this.consentText = consentText;
        this.manual = manual;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BureauOtpVerifyRequest) {
                BureauOtpVerifyRequest bureauOtpVerifyRequest = (BureauOtpVerifyRequest) o;
                if (Intrinsics.areEqual(this.otp, bureauOtpVerifyRequest.otp) && Intrinsics.areEqual(this.consentText, bureauOtpVerifyRequest.consentText) && this.manual == bureauOtpVerifyRequest.manual) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds otp, consentText, then manual with multiplier 31, adding 1 for a true flag; e.g. with
     * both strings null and manual true, result and result2 are 0 and the return value is 1.
     */
    public int hashCode() {
        String str = this.otp;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.consentText;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int result2 = (result + i) * 31;
        boolean z = this.manual;
        if (z) {
            z = true;
        }
        return result2 + (z ? 1 : 0);
    }

    public String toString() {
        return "BureauOtpVerifyRequest(otp=" + this.otp + ", consentText=" + this.consentText + ", manual=" + this.manual + ")";
    }
}
