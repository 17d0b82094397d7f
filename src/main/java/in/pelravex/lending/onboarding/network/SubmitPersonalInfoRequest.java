/*
 * Holds the personal-info form posted by submitPersonalInfo: email, name and an optional OTP hash.
 * Fields are final and fixed at construction, and all three take part in equals, hashCode and
 * toString.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitPersonalInfoRequest {
    @SerializedName("email")
    private final String email;
    @SerializedName("name")
    private final String name;
    @SerializedName("otpHashCode")
    private final String otpHashCode;

    /**
     * email and name must be non-null; otpHashCode may be null, and Gson then omits that key from
     * the body by default, since null fields are skipped unless serializeNulls is enabled.
     */
    public SubmitPersonalInfoRequest(String email, String name, String otpHashCode) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");
        this.email = email;
        this.name = name;
        this.otpHashCode = otpHashCode;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubmitPersonalInfoRequest) {
                SubmitPersonalInfoRequest submitPersonalInfoRequest = (SubmitPersonalInfoRequest) o;
                if (Intrinsics.areEqual(this.email, submitPersonalInfoRequest.email) && Intrinsics.areEqual(this.name, submitPersonalInfoRequest.name) && Intrinsics.areEqual(this.otpHashCode, submitPersonalInfoRequest.otpHashCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines email, name and otpHashCode with multiplier 31, null as 0; with a null hash the
     * last step adds nothing, so the result is (h(email)*31 + h(name))*31.
     */
    public int hashCode() {
        String str = this.email;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.otpHashCode;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return result2 + i;
    }

    public String toString() {
        return "SubmitPersonalInfoRequest(email=" + this.email + ", name=" + this.name + ", otpHashCode=" + this.otpHashCode + ")";
    }
}
