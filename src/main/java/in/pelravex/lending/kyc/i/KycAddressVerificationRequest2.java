/*
 * Models a current address in both directions: KycApi.getAddress returns it inside a BaseResponse,
 * and updateCurrentAddress posts it back. Gson maps each field to the JSON key named in its
 * annotation. The five strings are null-checked in the constructor, while showDropdown and
 * residenceType are primitives and so always hold a value. There is a getter for every field
 * except residenceType, which only equals, hashCode and toString read.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class KycAddressVerificationRequest2 {
    @Expose
    @SerializedName("line1")
    private final String line1;
    @Expose
    @SerializedName("line2")
    private final String line2;
    @Expose
    @SerializedName("city")
    private final String city;
    @Expose
    @SerializedName("state")
    private final String state;
    @Expose
    @SerializedName("pincode")
    private final String pincode;
    @Expose
    @SerializedName("showDropdown")
    private final boolean showDropdown;
    /**
     * Sent as a JSON number; when Gson reads a response that has no such key, the field keeps the
     * int default of 0.
     */
    @Expose
    @SerializedName("residenceType")
    private final int residenceType;

    /**
     * Throws if any of the five strings is null, but an empty string passes the check.
     */
    public KycAddressVerificationRequest2(String line1, String line2, String city, String state, String pincode, boolean showDropdown, int residenceType) {
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(line2, "line2");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(pincode, "pincode");
        this.line1 = line1;
        this.line2 = line2;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.showDropdown = showDropdown;
        this.residenceType = residenceType;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getLine1() {
        return this.line1;
    }

    public final String getLine2() {
        return this.line2;
    }

    public final String getPincode() {
        return this.pincode;
    }

    public final boolean getShowDropdown() {
        return this.showDropdown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KycAddressVerificationRequest2) {
                KycAddressVerificationRequest2 kycAddressVerificationRequest2 = (KycAddressVerificationRequest2) obj;
                // Compares the strings with the null-safe Intrinsics.areEqual and the boolean and
                // int with ==, so two requests are equal only when all seven fields match.
                if (Intrinsics.areEqual(this.line1, kycAddressVerificationRequest2.line1) && Intrinsics.areEqual(this.line2, kycAddressVerificationRequest2.line2) && Intrinsics.areEqual(this.city, kycAddressVerificationRequest2.city) && Intrinsics.areEqual(this.state, kycAddressVerificationRequest2.state) && Intrinsics.areEqual(this.pincode, kycAddressVerificationRequest2.pincode) && this.showDropdown == kycAddressVerificationRequest2.showDropdown && this.residenceType == kycAddressVerificationRequest2.residenceType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        String line1 = this.line1;
        int pincodeHash = 0;
        // Folds the fields in order as result = (result + h) * 31. A null string counts as 0, true
        // as 1 and false as 0, and residenceType is added last with no final multiply. With every
        // string empty (hash 0), showDropdown true and residenceType 2, the result is 1 * 31 + 2 =
        // 33.
        int result = (line1 != null ? line1.hashCode() : 0) * 31;
        String line2 = this.line2;
        result = (result + (line2 != null ? line2.hashCode() : 0)) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String state = this.state;
        result = (result + (state != null ? state.hashCode() : 0)) * 31;
        String pincode = this.pincode;
        if (pincode != null) {
            pincodeHash = pincode.hashCode();
        }
        result = (result + pincodeHash) * 31;
        int showDropdownHash = this.showDropdown ? 1 : 0;
        return ((result + showDropdownHash) * 31) + this.residenceType;
    }

    @Override
    public String toString() {
        return "KycAddressVerificationRequest(line1=" + this.line1 + ", line2=" + this.line2 + ", city=" + this.city + ", state=" + this.state + ", pincode=" + this.pincode + ", showDropdown=" + this.showDropdown + ", residenceType=" + this.residenceType + ")";
    }
}
