/*
 * Carries the same loan id and location reading as ESignLoanRequest, plus a userLocation string,
 * and is posted as the body of EsignApiService.setUserLoanLocation. Unlike ESignLoanRequest, its
 * fields are final and the constructor rejects nulls, so a built instance always holds six
 * non-null values. equals, hashCode and toString cover all six fields in declaration order.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoanLocationRequest {

    @Expose
    @SerializedName("loanApplicationID")
    private final String loanApplicationID;

    @Expose
    @SerializedName("lat")
    private final String lat;

    @Expose
    @SerializedName("lon")
    private final String lon;

    @Expose
    @SerializedName("height")
    private final String height;

    @Expose
    @SerializedName("accuracy")
    private final String accuracy;

    @Expose
    @SerializedName("userLocation")
    private final String userLocation;

    public LoanLocationRequest(String loanApplicationID, String lat, String lon, String height, String accuracy, String userLocation) {
        // Each check throws, naming the parameter, when a Java caller passes null, and it does so
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(loanApplicationID, "loanApplicationID");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(accuracy, "accuracy");
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        this.loanApplicationID = loanApplicationID;
        this.lat = lat;
        this.lon = lon;
        this.height = height;
        this.accuracy = accuracy;
        this.userLocation = userLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof LoanLocationRequest) {
                LoanLocationRequest it = (LoanLocationRequest) o;
                // Each field uses null-tolerant equality even though the constructor keeps the
                // fields non-null, and the first mismatch ends the chain.
                if (Intrinsics.areEqual(this.loanApplicationID, it.loanApplicationID) && Intrinsics.areEqual(this.lat, it.lat) && Intrinsics.areEqual(this.lon, it.lon) && Intrinsics.areEqual(this.height, it.height) && Intrinsics.areEqual(this.accuracy, it.accuracy) && Intrinsics.areEqual(this.userLocation, it.userLocation)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The six fields fold as h = (h + fieldHash) × 31, with the last field's hash added
        // unmultiplied and int overflow wrapping. A first-field hash of 1, on its own, contributes
        // 31^5 = 28629151.
        String value = this.loanApplicationID;
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = this.lat;
        int combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.lon;
        result = ((value != null ? value.hashCode() : 0) + combined) * 31;
        value = this.height;
        combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.accuracy;
        result = ((value != null ? value.hashCode() : 0) + combined) * 31;
        value = this.userLocation;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoanLocationRequest(loanApplicationID=" + this.loanApplicationID + ", lat=" + this.lat + ", lon=" + this.lon + ", height=" + this.height + ", accuracy=" + this.accuracy + ", userLocation=" + this.userLocation + ")";
    }
}
