/*
 * Builds the body of EsignApiService.verifyLoanOtp: the mobile number, the OTP as an int and a
 * source entity id. The second constructor has the shape of Kotlin's default-argument constructor
 * and delegates to the first, so both paths null-check mobile and sourceEntityID.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVerifyRequest {

    @Expose
    @SerializedName("mobile")
    private final String mobile;

    /**
     * Because the OTP is held as an int, it is serialized as a JSON number rather than a string.
     */
    @Expose
    @SerializedName("otp")
    private final int otp;

    @Expose
    @SerializedName("sourceEntityID")
    private final String sourceEntityID;

    public OtpVerifyRequest(String mobile, int otp, String sourceEntityID) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(sourceEntityID, "sourceEntityID");
        this.mobile = mobile;
        this.otp = otp;
        this.sourceEntityID = sourceEntityID;
    }

    // Default-argument constructor: bit 4 of the mask selects the default source entity.
    public OtpVerifyRequest(String mobile, int otp, String sourceEntityID, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Other mask bits and the marker argument are not used, and the fixed string still passes
        // through the first constructor's null check.
        this(mobile, otp, (defaultsMask & 4) != 0 ? "YOUR_SOURCE_ENTITY_ID" : sourceEntityID);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof OtpVerifyRequest) {
                OtpVerifyRequest it = (OtpVerifyRequest) o;
                if (Intrinsics.areEqual(this.mobile, it.mobile) && this.otp == it.otp && Intrinsics.areEqual(this.sourceEntityID, it.sourceEntityID)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.mobile;
        // The hash of mobile is multiplied by 31, otp is added, and the sum is multiplied by 31
        // again. Mobile "a" with otp 5 gives (97 × 31 + 5) × 31 = 93372, before the hash of
        // sourceEntityID is added.
        int result = ((value != null ? value.hashCode() : 0) * 31 + this.otp) * 31;
        value = this.sourceEntityID;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OtpVerifyRequest(mobile=" + this.mobile + ", otp=" + this.otp + ", sourceEntityID=" + this.sourceEntityID + ")";
    }

}
