/*
 * Request body naming the loan application for which a mandate OTP is sent or resent. Gson writes
 * it as one loanApplicationID key, and the field is final, so a built request keeps its ID.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NeoOtpRequest {
    @SerializedName("loanApplicationID")
    @Expose
    private final String loanApplicationId;

    public NeoOtpRequest(String loanApplicationId) {
        // Rejects a null ID at construction with an exception naming loanApplicationID, so every
        // instance holds a non-null value; an empty string still passes.
        Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationID");
        this.loanApplicationId = loanApplicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NeoOtpRequest))
            return false;
        NeoOtpRequest neoOtpRequest = (NeoOtpRequest) other;
        return Intrinsics.areEqual(this.loanApplicationId, neoOtpRequest.loanApplicationId);
    }

    @Override
    public int hashCode() {
        String str = this.loanApplicationId;
        return (str != null) ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NeoOtpRequest(loanApplicationID=" + this.loanApplicationId + ")";
    }
}
