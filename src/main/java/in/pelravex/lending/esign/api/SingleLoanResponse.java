/*
 * Parses the fetchSingleLoan response into the applicant's bank account details and the loan
 * application number. Both are read through getters and both are null when the JSON omits them.
 * equals, hashCode and toString combine exactly these two fields.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.pelravex.lending.core.database.entities.UserBankDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLoanResponse {

    @Expose
    @SerializedName("accountDetails")
    private UserBankDetails accountDetails;

    @Expose
    @SerializedName("loanApplicationNum")
    private String loanApplicationNum;


    public final UserBankDetails getAccountDetails() {
        return this.accountDetails;
    }


    public final String getLoanApplicationNum() {
        return this.loanApplicationNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof SingleLoanResponse) {
                SingleLoanResponse it = (SingleLoanResponse) o;
                if (Intrinsics.areEqual(this.accountDetails, it.accountDetails) && Intrinsics.areEqual(this.loanApplicationNum, it.loanApplicationNum)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. The account-details hash is multiplied by 31 and the application
        // number's hash is added, so a response with only loanApplicationNum "a" hashes to 97, and
        // one with neither field hashes to 0.
        UserBankDetails details = this.accountDetails;
        int loanNumHash = 0;
        int result = (details != null ? details.hashCode() : 0) * 31;
        String loanNum = this.loanApplicationNum;
        if (loanNum != null) {
            loanNumHash = loanNum.hashCode();
        }

        return result + loanNumHash;
    }

    @Override
    public String toString() {
        return "SingleLoanResponse(accountDetails=" + this.accountDetails + ", loanApplicationNum=" + this.loanApplicationNum + ")";
    }
}
