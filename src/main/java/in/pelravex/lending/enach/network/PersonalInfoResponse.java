/*
 * Holds the user's profile as returned by the user-details endpoint and read by Gson: consent
 * text, date of birth, email, a numeric gender, mobile, name, PAN, pincode and an ID. Only email
 * has a getter; the other fields take part only in equals, hashCode and toString. Those three
 * methods cover all nine fields in one shared order.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Personal Information model
 */
public final class PersonalInfoResponse {
    @Expose
    @SerializedName("bureauConsentText")
    private String bureauConsentText;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Gender is an int, so when the JSON key is missing it stays 0 rather than null. It is
     * compared with == and added to the hash directly.
     */
    @SerializedName("gender")
    @Expose
    private int gender;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("pan")
    @Expose
    private String pan;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("uniqueID")
    @Expose
    private String uniqueId;

    public final String getEmail() {
        return this.email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PersonalInfoResponse))
            return false;
        PersonalInfoResponse personalInfoResponse = (PersonalInfoResponse) other;
        // Every string field is compared null-safely and gender by value, in the same order that
        // hashCode folds them.
        return (Intrinsics.areEqual(this.bureauConsentText, personalInfoResponse.bureauConsentText) && Intrinsics.areEqual(this.dob, personalInfoResponse.dob) && Intrinsics.areEqual(this.email, personalInfoResponse.email) && this.gender == personalInfoResponse.gender && Intrinsics.areEqual(this.mobile, personalInfoResponse.mobile) && Intrinsics.areEqual(this.name, personalInfoResponse.name) && Intrinsics.areEqual(this.pan, personalInfoResponse.pan) && Intrinsics.areEqual(this.pincode, personalInfoResponse.pincode) && Intrinsics.areEqual(this.uniqueId, personalInfoResponse.uniqueId));
    }

    @Override
    public int hashCode() {
        String str = this.bureauConsentText;
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.dob;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.email;
        // Email and gender are folded in one step: after email's term is added, the sum is
        // multiplied by 31, gender is added, and that result is multiplied by 31 again. With every
        // string null and gender 1, this line leaves (0*31+1)*31 = 31. Mobile, name, pan and
        // pincode then multiply it by 31 four more times, and uniqueId adds 0, so the result is
        // 28629151.
        i = ((i + ((str != null) ? str.hashCode() : 0)) * 31 + this.gender) * 31;
        str = this.mobile;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.name;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.pan;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.pincode;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.uniqueId;
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PersonalInfoResponse(bureauConsentText=" + this.bureauConsentText + ", dob=" + this.dob + ", email=" + this.email + ", gender=" + this.gender + ", mobile=" + this.mobile + ", name=" + this.name + ", pan=" + this.pan + ", pincode=" + this.pincode + ", uniqueID=" + this.uniqueId + ")";
    }
}
