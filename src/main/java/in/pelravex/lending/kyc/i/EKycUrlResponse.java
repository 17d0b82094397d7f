/*
 * Receives the result of KycApi.initEkycWeb: Gson fills redirectUrl from the JSON key
 * "redirectURL", and callers read it through getRedirectUrl.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EKycUrlResponse {
    /**
     * Not final and never assigned in this class, so only Gson sets it, and it stays null when the
     * response lacks the key.
     */
    @Expose
    @SerializedName("redirectURL")
    private String redirectUrl;

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EKycUrlResponse) {
                if (Intrinsics.areEqual(this.redirectUrl, ((EKycUrlResponse) obj).redirectUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String redirectUrl = this.redirectUrl;
        return redirectUrl != null ? redirectUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EKycUrlResponse(redirectURL=" + this.redirectUrl + ")";
    }
}
