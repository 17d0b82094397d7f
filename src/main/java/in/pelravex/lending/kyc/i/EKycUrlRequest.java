/*
 * Carries the loan application ID in the body of KycApi.initEkycWeb, serialized by Gson under the
 * key "loanID". The constructor throws on a null ID.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EKycUrlRequest {
    @Expose
    @SerializedName("loanID")
    private final String loanApplicationID;

    public EKycUrlRequest(String loanApplicationID) {
        Intrinsics.checkNotNullParameter(loanApplicationID, "loanApplicationID");
        this.loanApplicationID = loanApplicationID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EKycUrlRequest) {
                if (Intrinsics.areEqual(this.loanApplicationID, ((EKycUrlRequest) obj).loanApplicationID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String loanApplicationID = this.loanApplicationID;
        return loanApplicationID != null ? loanApplicationID.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EKycUrlRequest(loanApplicationID=" + this.loanApplicationID + ")";
    }
}
