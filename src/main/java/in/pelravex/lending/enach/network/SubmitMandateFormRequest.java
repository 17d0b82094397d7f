/*
 * Request body for submitting a mandate form. It pairs the media ID of a stored form with the loan
 * application ID, under the JSON keys formMediaID and loanApplicationID. Both values are final and
 * must be non-null at construction; equals, hashCode and toString take the media ID first, then
 * the loan ID.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitMandateFormRequest {
    @SerializedName("formMediaID")
    @Expose
    private final String formMediaId;

    @SerializedName("loanApplicationID")
    @Expose
    private final String loanApplicationId;

    public SubmitMandateFormRequest(String formMediaId, String loanApplicationId) {
        // The media ID is checked before the loan ID, so with both null the exception names
        // formMediaID; empty strings pass both checks.
        Intrinsics.checkNotNullParameter(formMediaId, "formMediaID");
        Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationID");
        this.formMediaId = formMediaId;
        this.loanApplicationId = loanApplicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SubmitMandateFormRequest))
            return false;
        SubmitMandateFormRequest submitMandateFormRequest = (SubmitMandateFormRequest) other;
        return (Intrinsics.areEqual(this.formMediaId, submitMandateFormRequest.formMediaId) && Intrinsics.areEqual(this.loanApplicationId, submitMandateFormRequest.loanApplicationId));
    }

    @Override
    public int hashCode() {
        String str = this.formMediaId;
        // For a media ID of "x" (hash 120) and a loan ID of "1" (hash 49), the result is 120*31+49
        // = 3769.
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.loanApplicationId;
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubmitMandateFormRequest(formMediaID=" + this.formMediaId + ", loanApplicationID=" + this.loanApplicationId + ")";
    }
}
