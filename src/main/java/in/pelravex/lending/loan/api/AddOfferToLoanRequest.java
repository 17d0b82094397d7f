/*
 * Immutable request body that pairs a loan application ID with the offer ID chosen for it. Gson
 * writes the two fields under the JSON keys loanApplicationID and loanOfferID. equals, hashCode
 * and toString are value based over both fields.
 */
package in.pelravex.lending.loan.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddOfferToLoanRequest {
    @Expose
    @SerializedName("loanApplicationID")
    private final String loanApplicationId;
    @Expose
    @SerializedName("loanOfferID")
    private final String loanOfferId;

    /**
     * Both IDs are rejected with an exception if null, so a request built here always carries two
     * non-null values. Empty strings are still accepted.
     */
    public AddOfferToLoanRequest(final String loanApplicationID, final String loanOfferID) {
        Intrinsics.checkNotNullParameter(loanApplicationID, "loanApplicationID");
        Intrinsics.checkNotNullParameter(loanOfferID, "loanOfferID");
        this.loanApplicationId = loanApplicationID;
        this.loanOfferId = loanOfferID;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (this != o) {
            if (o instanceof AddOfferToLoanRequest) {
                AddOfferToLoanRequest other = (AddOfferToLoanRequest) o;
                if (Intrinsics.areEqual(this.loanApplicationId, other.loanApplicationId) && Intrinsics.areEqual(this.loanOfferId, other.loanOfferId)) {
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
        // The usual 31-multiplier combination, 31 * hash(applicationId) + hash(offerId), where a
        // null field counts as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.loanOfferId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @java.lang.Override
    public String toString() {
        return "AddOfferToLoanRequest(loanApplicationID=" + this.loanApplicationId + ", loanOfferID=" + this.loanOfferId + ")";
    }
}
