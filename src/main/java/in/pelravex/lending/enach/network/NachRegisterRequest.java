/*
 * Request body for e-mandate URL generation, serialized by Gson as a single loanApplicationID key;
 * equality and hashing follow that one value.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NachRegisterRequest {
    @SerializedName("loanApplicationID")
    @Expose
    private String loanApplicationId;

    /**
     * The constructor does no null check, so a null ID is stored as given. Under Gson's default
     * settings a null field is left out of the written JSON, so the body would then be an empty
     * object.
     */
    public NachRegisterRequest(String loanApplicationId) {
        this.loanApplicationId = loanApplicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NachRegisterRequest))
            return false;
        NachRegisterRequest nachRegisterRequest = (NachRegisterRequest) other;
        return Intrinsics.areEqual(this.loanApplicationId, nachRegisterRequest.loanApplicationId);
    }

    @Override
    public int hashCode() {
        String str = this.loanApplicationId;
        return (str != null) ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NachRegisterRequest(loanApplicationID=" + this.loanApplicationId + ")";
    }
}
