/*
 * Immutable request body sent by setUserLoanLocation. It carries a loan application ID and a
 * location reading: latitude, longitude, height, accuracy and a userLocation string, all held as
 * strings. Gson writes each field under the key named in its @SerializedName rather than the Java
 * field name. equals, hashCode and toString cover all six fields in declaration order.
 */
package in.pelravex.lending.loan.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoanLocationRequest {
    @Expose
    @SerializedName("loanApplicationID")
    private final String loanApplicationId;
    /**
     * The wire keys are lat and lon. Renaming the Java field leaves the JSON unchanged, but
     * editing the annotation value changes what the server receives.
     */
    @Expose
    @SerializedName("lat")
    private final String latitude;
    @Expose
    @SerializedName("lon")
    private final String longitude;
    @Expose
    @SerializedName("height")
    private final String height;
    @Expose
    @SerializedName("accuracy")
    private final String accuracy;
    @Expose
    @SerializedName("userLocation")
    private final String userLocation;

    /**
     * Every argument is checked for null before anything is assigned, so callers must turn numeric
     * readings into strings first. An empty string passes the check.
     */
    public LoanLocationRequest(String loanApplicationID, String lat, String lon, String height, String accuracy, String userLocation) {
        Intrinsics.checkNotNullParameter(loanApplicationID, "loanApplicationID");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(accuracy, "accuracy");
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        this.loanApplicationId = loanApplicationID;
        this.latitude = lat;
        this.longitude = lon;
        this.height = height;
        this.accuracy = accuracy;
        this.userLocation = userLocation;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "LoanLocationRequest(loanApplicationID=" + this.loanApplicationId + ", lat=" + this.latitude + ", lon=" + this.longitude + ", height=" + this.height + ", accuracy=" + this.accuracy + ", userLocation=" + this.userLocation + ")";
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof LoanLocationRequest) {
                LoanLocationRequest loanLocationRequest = (LoanLocationRequest) o;
                // All six fields must match, compared with null-tolerant equality. The && chain
                // stops at the first mismatch.
                if (Intrinsics.areEqual(this.loanApplicationId, loanLocationRequest.loanApplicationId) && Intrinsics.areEqual(this.latitude, loanLocationRequest.latitude) && Intrinsics.areEqual(this.longitude, loanLocationRequest.longitude) && Intrinsics.areEqual(this.height, loanLocationRequest.height) && Intrinsics.areEqual(this.accuracy, loanLocationRequest.accuracy) && Intrinsics.areEqual(this.userLocation, loanLocationRequest.userLocation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        String str = this.loanApplicationId;
        // i receives the last field's hash and stays 0 when userLocation is null.
        int i = 0;
        // Each step folds in the next field as (acc + hash) * 31. For fields a to f the result is
        // ((((a*31+b)*31+c)*31+d)*31+e)*31+f, and any int overflow wraps around silently.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.latitude;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.longitude;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.height;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.accuracy;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.userLocation;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }
}
