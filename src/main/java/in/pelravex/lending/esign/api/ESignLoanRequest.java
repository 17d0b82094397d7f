/*
 * Holds a loan application id and a location reading (latitude, longitude, height, accuracy), all
 * as strings, and is sent by Gson as the JSON body of EsignApiService.eSignLoan. Equality, hashing
 * and the text form all cover the same five fields in declaration order.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ESignLoanRequest {

    @Expose
    @SerializedName("loanApplicationID")
    private String loanApplicationID;

    @Expose
    @SerializedName("lat")
    private String lat;

    @Expose
    @SerializedName("lon")
    private String lon;

    @Expose
    @SerializedName("height")
    private String height;

    @Expose
    @SerializedName("accuracy")
    private String accuracy;


    /**
     * No argument is null-checked and the fields are not final, so any field may be null; equals,
     * hashCode and toString all accept null.
     */
    public ESignLoanRequest(String loanApplicationID, String lat, String lon, String height, String accuracy) {
        this.loanApplicationID = loanApplicationID;
        this.lat = lat;
        this.lon = lon;
        this.height = height;
        this.accuracy = accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof ESignLoanRequest) {
                ESignLoanRequest it = (ESignLoanRequest) o;
                if (Intrinsics.areEqual(this.loanApplicationID, it.loanApplicationID) && Intrinsics.areEqual(this.lat, it.lat) && Intrinsics.areEqual(this.lon, it.lon) && Intrinsics.areEqual(this.height, it.height) && Intrinsics.areEqual(this.accuracy, it.accuracy)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.loanApplicationID;
        // Each step adds the next field's hash and multiplies by 31, with a null field counting as
        // 0 and int overflow wrapping. With only loanApplicationID set to "a" (hash 97), the
        // result is 97 × 31^4 = 89581537.
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.lat;
        int combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.lon;
        result = ((value != null ? value.hashCode() : 0) + combined) * 31;
        value = this.height;
        combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.accuracy;
        return combined + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ESignLoanRequest(loanApplicationID=" + this.loanApplicationID + ", lat=" + this.lat + ", lon=" + this.lon + ", height=" + this.height + ", accuracy=" + this.accuracy + ")";
    }
}
