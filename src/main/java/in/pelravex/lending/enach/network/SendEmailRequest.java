/*
 * Request body asking the server to email the mandate form; Gson writes the address under email
 * and the loan under loanApplicationID. Both fields are final and null-checked at construction.
 * equals, hashCode and toString take the email first, then the ID.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendEmailRequest {
    @SerializedName("email")
    @Expose
    private final String email;

    @SerializedName("loanApplicationID")
    @Expose
    private final String loanApplicationId;

    public SendEmailRequest(String email, String loanApplicationId) {
        // Email is checked first, so a call with both values null reports email. Neither check
        // looks at format, so an empty or malformed address passes here.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationID");
        this.email = email;
        this.loanApplicationId = loanApplicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SendEmailRequest))
            return false;
        SendEmailRequest sendEmailRequest = (SendEmailRequest) other;
        return (Intrinsics.areEqual(this.email, sendEmailRequest.email) && Intrinsics.areEqual(this.loanApplicationId, sendEmailRequest.loanApplicationId));
    }

    @Override
    public int hashCode() {
        String str = this.email;
        // For email "a" (hash 97) and ID "1" (hash 49), the result is 97*31+49 = 3056; swapping
        // the two values gives a different hash.
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.loanApplicationId;
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SendEmailRequest(email=" + this.email + ", loanApplicationID=" + this.loanApplicationId + ")";
    }
}
