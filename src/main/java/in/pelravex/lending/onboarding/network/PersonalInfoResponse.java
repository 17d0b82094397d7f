/*
 * Holds the profile returned by the user-details call: consent text, birth date, email, gender
 * code, mobile, name, pan, pincode and a unique ID. Gson fills the fields from JSON, and callers
 * read them through getters, but pincode and uniqueID have no getter and are used only by equals,
 * hashCode and toString. Missing string keys stay null and a missing gender stays 0.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoResponse {
    @SerializedName("bureauConsentText")
    @Expose
    private String bureauConsentText;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Gender arrives as an int code rather than text; an absent key leaves 0, which cannot be told
     * apart from an explicit 0.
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
    private String uniqueID;

    public final String getBureauConsentText() {
        return this.bureauConsentText;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getMobile() {
        return this.mobile;
    }

    /**
     * Compares all nine fields, gender by value and the strings null-safely, so two responses that
     * differ only in pincode or uniqueID are still unequal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PersonalInfoResponse) {
                PersonalInfoResponse personalInfoResponse = (PersonalInfoResponse) o;
                if (Intrinsics.areEqual(this.bureauConsentText, personalInfoResponse.bureauConsentText) && Intrinsics.areEqual(this.dob, personalInfoResponse.dob) && Intrinsics.areEqual(this.email, personalInfoResponse.email) && this.gender == personalInfoResponse.gender && Intrinsics.areEqual(this.mobile, personalInfoResponse.mobile) && Intrinsics.areEqual(this.name, personalInfoResponse.name) && Intrinsics.areEqual(this.pan, personalInfoResponse.pan) && Intrinsics.areEqual(this.pincode, personalInfoResponse.pincode) && Intrinsics.areEqual(this.uniqueID, personalInfoResponse.uniqueID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPan() {
        return this.pan;
    }

    /**
     * Folds the nine fields in declaration order with multiplier 31, treating null strings as 0
     * and adding gender as is; e.g. with every string null and gender 1, result3 is 31 and the
     * four later multiplications give 31^5 = 28629151.
     */
    public int hashCode() {
        String str = this.bureauConsentText;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.dob;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int result3 = (((result2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.gender) * 31;
        String str4 = this.mobile;
        int result4 = (result3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.name;
        int result5 = (result4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.pan;
        int result6 = (result5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.pincode;
        int result7 = (result6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.uniqueID;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return result7 + i;
    }

    /**
     * Prints every field value, the personal details included.
     */
    public String toString() {
        return "PersonalInfoResponse(bureauConsentText=" + this.bureauConsentText + ", dob=" + this.dob + ", email=" + this.email + ", gender=" + this.gender + ", mobile=" + this.mobile + ", name=" + this.name + ", pan=" + this.pan + ", pincode=" + this.pincode + ", uniqueID=" + this.uniqueID + ")";
    }
}
