/*
 * Carries the form posted by submitPanInfo: the entered pan, date of birth, gender code, applicant
 * name and location readings (lat, lon, accuracy, height), all as strings except gender. Fields
 * are final and set once in the constructor, which rejects null for every string except
 * applicantName. All eight fields take part in equals, hashCode and toString.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitPanInfoRequest {
    @SerializedName("accuracy")
    private final String accuracy;
    @SerializedName("applicantName")
    private final String applicantName;
    @SerializedName("dob")
    private final String dob;
    @SerializedName("gender")
    private final int gender;
    @SerializedName("height")
    private final String height;
    /**
     * Coordinates travel as strings, so their format is whatever the caller builds before
     * constructing the request.
     */
    @SerializedName("lat")
    private final String lat;
    @SerializedName("lon")
    private final String lon;
    @SerializedName("pan")
    private final String pan;

    /**
     * Parameter order differs from field order: applicantName comes last and is the only string
     * allowed to be null, and gender is an int so it needs no check.
     */
    public SubmitPanInfoRequest(String accuracy, String dob, int gender, String height, String lat, String lon, String pan, String applicantName) {
        Intrinsics.checkNotNullParameter(accuracy, "accuracy");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(pan, "pan");
        this.accuracy = accuracy;
        this.dob = dob;
        this.gender = gender;
        this.height = height;
        this.lat = lat;
        this.lon = lon;
        this.pan = pan;
        this.applicantName = applicantName;
    }

    /**
     * Strings are compared null-safely, which matters only for applicantName since the constructor
     * forbids null for the others.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubmitPanInfoRequest) {
                SubmitPanInfoRequest submitPanInfoRequest = (SubmitPanInfoRequest) o;
                if (Intrinsics.areEqual(this.accuracy, submitPanInfoRequest.accuracy) && Intrinsics.areEqual(this.dob, submitPanInfoRequest.dob) && this.gender == submitPanInfoRequest.gender && Intrinsics.areEqual(this.height, submitPanInfoRequest.height) && Intrinsics.areEqual(this.lat, submitPanInfoRequest.lat) && Intrinsics.areEqual(this.lon, submitPanInfoRequest.lon) && Intrinsics.areEqual(this.pan, submitPanInfoRequest.pan) && Intrinsics.areEqual(this.applicantName, submitPanInfoRequest.applicantName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses multiplier 31 per field in the order accuracy, dob, gender, height, lat, lon, pan,
     * applicantName, with null as 0; e.g. with applicantName null the last term adds 0, so the
     * result is just the hash of the first seven fields times 31.
     */
    public int hashCode() {
        String str = this.accuracy;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.dob;
        int result2 = ((result + (str2 != null ? str2.hashCode() : 0)) * 31) + this.gender;
        String str3 = this.height;
        int result3 = (result2 * 31) + (str3 != null ? str3.hashCode() : 0);
        String str4 = this.lat;
        int result4 = (result3 * 31) + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.lon;
        int result5 = (result4 * 31) + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.pan;
        int result6 = ((result5 * 31) + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.applicantName;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return result6 + i;
    }

    /**
     * Prints each field, showing applicantName as null when it was not given.
     */
    public String toString() {
        return "SubmitPainInfoRequest(accuracy=" + this.accuracy + ", dob=" + this.dob + ", gender=" + this.gender + ", height=" + this.height + ", lat=" + this.lat + ", lon=" + this.lon + ", pan=" + this.pan + ", applicantName=" + this.applicantName + ")";
    }
}
