/*
 * Request body pairing a loan application ID with the OTP to verify, written by Gson under the
 * keys loanApplicationID and otp. Both fields are final and null-checked in the constructor. As a
 * result, equals and hashCode only ever see non-null values, even though they are written
 * null-safe.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NeoOtpVerifyRequest {
    @SerializedName("loanApplicationID")
    @Expose
    private final String loanApplicationId;

    @SerializedName("otp")
    @Expose
    private final String otp;

    public NeoOtpVerifyRequest(String loanApplicationId, String otp) {
        // The ID is checked before the OTP, so if both are null the exception names
        // loanApplicationID; neither check looks at length or content.
        Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationID");
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.loanApplicationId = loanApplicationId;
        this.otp = otp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NeoOtpVerifyRequest))
            return false;
        NeoOtpVerifyRequest neoOtpVerifyRequest = (NeoOtpVerifyRequest) other;
        return (Intrinsics.areEqual(this.loanApplicationId, neoOtpVerifyRequest.loanApplicationId) && Intrinsics.areEqual(this.otp, neoOtpVerifyRequest.otp));
    }

    @Override
    public int hashCode() {
        String str = this.loanApplicationId;
        // Combines the ID, then the OTP, with a factor of 31. For ID "1" (hash 49) and OTP "2"
        // (hash 50) the result is 49*31+50 = 1569.
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.otp;
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NeoOTPVerifyRequest(loanApplicationID=" + this.loanApplicationId + ", otp=" + this.otp + ")";
    }
}
