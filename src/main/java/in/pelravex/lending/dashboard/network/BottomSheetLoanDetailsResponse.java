/*
 * Payload for the hook loan details sheet. Gson fills a title, a loan amount, a payable amount and
 * a list of heading/description rows. The class exposes them through getters and value-based
 * equals, hashCode and toString.
 */
package in.pelravex.lending.dashboard.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetLoanDetailsResponse {

    @SerializedName("hookTitle")
    @Expose
    private String hookTitle;
    @SerializedName("loanAmount")
    @Expose
    private double loanAmount;
    @SerializedName("middleRows")
    @Expose
    private List<MiddleRow> middleRows;
    @SerializedName("payableAmount")
    @Expose
    private double payableAmount;

    public final String getHookTitle() {
        return this.hookTitle;
    }

    public final double getLoanAmount() {
        return this.loanAmount;
    }

    public final List<MiddleRow> getMiddleRows() {
        return this.middleRows;
    }

    public final double getPayableAmount() {
        return this.payableAmount;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BottomSheetLoanDetailsResponse) {
                BottomSheetLoanDetailsResponse bottomSheetLoanDetailsResponse = (BottomSheetLoanDetailsResponse) other;
                // Amounts are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which matches Double.hashCode. The list and the title use null-aware
                // equality.
                if (Double.compare(this.loanAmount, bottomSheetLoanDetailsResponse.loanAmount) == 0 && Intrinsics.areEqual(this.middleRows, bottomSheetLoanDetailsResponse.middleRows) && Double.compare(this.payableAmount, bottomSheetLoanDetailsResponse.payableAmount) == 0 && Intrinsics.areEqual(this.hookTitle, bottomSheetLoanDetailsResponse.hookTitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode2;
        // The hash folds loanAmount, middleRows, payableAmount and hookTitle in that order,
        // multiplying the running value by 31 at each step. A null list or title adds 0.
        int hashCode3 = ((Double.hashCode(this.loanAmount) * 31) + (this.middleRows != null ? this.middleRows.hashCode() : 0)) * 31;
        int hashCode4 = Double.hashCode(this.payableAmount);
        int i = (hashCode4 + hashCode3) * 31;
        if (this.hookTitle != null) {
            hashCode2 = this.hookTitle.hashCode();
        } else {
            hashCode2 = 0;
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BottomSheetLoanDetailsResponse(loanAmount=" + this.loanAmount + ", middleRows=" + this.middleRows + ", payableAmount=" + this.payableAmount + ", hookTitle=" + this.hookTitle + ")";
    }
}
