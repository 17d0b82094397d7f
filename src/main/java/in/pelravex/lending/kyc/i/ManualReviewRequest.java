/*
 * Wraps the loan application ID sent as the body of KycApi.submitManualReview, under the JSON key
 * "loanApplicationID". Equality, hashing and printing use that one field.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ManualReviewRequest {
    @Expose
    @SerializedName("loanApplicationID")
    private final String loanApplicationID;

    /**
     * Throws when the ID is null, so every instance built through this constructor has a non-null
     * ID; an empty string is accepted.
     */
    public ManualReviewRequest(String loanApplicationID) {
        Intrinsics.checkNotNullParameter(loanApplicationID, "loanApplicationID");
        this.loanApplicationID = loanApplicationID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ManualReviewRequest) {
                if (Intrinsics.areEqual(this.loanApplicationID, ((ManualReviewRequest) obj).loanApplicationID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result equals the ID's own String hash, or 0 for a null field.
        String loanApplicationID = this.loanApplicationID;
        return loanApplicationID != null ? loanApplicationID.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ManualReviewRequest(loanApplicationID=" + this.loanApplicationID + ")";
    }
}
