/*
 * Parses the fetchLoanOtp response, keeping the JSON "data" string in a field named value, plus
 * the mobile number. Only mobile has a getter, but value still takes part in equals, hashCode and
 * toString.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OtpData {

    @Expose
    @SerializedName("data")
    private String value;

    @Expose
    @SerializedName("mobile")
    private String mobile;


    public final String getMobile() {
        return this.mobile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof OtpData) {
                OtpData it = (OtpData) o;
                if (Intrinsics.areEqual(this.value, it.value) && Intrinsics.areEqual(this.mobile, it.mobile)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        String field = this.value;
        // The hash of value is multiplied by 31 and the hash of mobile is added, with null
        // counting as 0. For example, value "a" and mobile null give 31 × 97 = 3007.
        int result = 31 * (field != null ? field.hashCode() : 0);
        field = this.mobile;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OtpData(value=" + this.value + ", mobile=" + this.mobile + ")";
    }
}
