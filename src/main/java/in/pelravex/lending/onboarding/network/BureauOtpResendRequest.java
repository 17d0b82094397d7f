/*
 * Carries the OTP hash that the resend call posts as its JSON body. Gson writes the single field
 * under the key otpHashCode, and equals and hashCode depend on that field alone, so two requests
 * for the same hash compare equal.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BureauOtpResendRequest {
    @SerializedName("otpHashCode")
    @Expose
    private String otpHashCode;

    /**
     * A null hash is rejected here before the field is set, so a body built through this
     * constructor never carries a null hash.
     */
    public BureauOtpResendRequest(String otpHashCode) {
        Intrinsics.checkNotNullParameter(otpHashCode, "otpHashCode");
        this.otpHashCode = otpHashCode;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BureauOtpResendRequest) {
                BureauOtpResendRequest bureauOtpResendRequest = (BureauOtpResendRequest) o;
                if (Intrinsics.areEqual(this.otpHashCode, bureauOtpResendRequest.otpHashCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Kept in step with equals: a null hash gives 0, otherwise the string's own hash is returned
     * unchanged.
     */
    public int hashCode() {
        String str = this.otpHashCode;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "BureauOtpResendRequest(otpHashCode=" + this.otpHashCode + ")";
    }
}
