/*
 * Gson model for the loan payment timeline returned by
 * LoanPaymentService.fetchLoanPaymentTimeline: a total amount, tenure, lender name, the list of
 * repayment entries and the upcoming EMI. There is no constructor or setter, so the fields are
 * filled only by Gson; absent JSON keys leave amount and tenure at 0 and the object fields null.
 * Equality, hashing and toString all use the same five fields.
 */
package in.pelravex.lending.payment.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.pelravex.lending.core.database.entities.RepayDetails;
import in.pelravex.lending.core.database.entities.UpcomingEmi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmiDetailsResponse {

    /**
     * Non-final, unlike EmiAmountDetail, because the fields are written during deserialization
     * rather than through a constructor.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @SerializedName("emiList")
    @Expose
    private List<RepayDetails> emiList;

    @SerializedName("lenderName")
    @Expose
    private String lenderName;

    @SerializedName("tenure")
    @Expose
    private int tenure;

    @SerializedName("upcoming")
    @Expose
    private UpcomingEmi upcoming;

    public final double getAmount() {
        return this.amount;
    }

    public final List<RepayDetails> getEmiList() {
        return this.emiList;
    }

    public final String getLenderName() {
        return this.lenderName;
    }

    public final int getTenure() {
        return this.tenure;
    }

    public final UpcomingEmi getUpcoming() {
        return this.upcoming;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EmiDetailsResponse) {
                EmiDetailsResponse emiDetailsResponse = (EmiDetailsResponse) other;
                // emiList equality follows List.equals, so the same entries in a different order
                // make two responses unequal; every object field is compared null-safely.
                if (Double.compare(this.amount, emiDetailsResponse.amount) != 0 || this.tenure != emiDetailsResponse.tenure || !Intrinsics.areEqual(this.upcoming, emiDetailsResponse.upcoming) || !Intrinsics.areEqual(this.lenderName, emiDetailsResponse.lenderName) || !Intrinsics.areEqual(this.emiList, emiDetailsResponse.emiList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order amount, tenure, upcoming, lenderName, emiList with a
        // multiply by 31 between each; for example, an empty response (amount 0.0, tenure 0, all
        // else null) hashes to 0, since 0.0's bit pattern hashes to 0.
        int result = (Double.valueOf(this.amount).hashCode() * 31 + this.tenure) * 31;
        UpcomingEmi upcoming = this.upcoming;
        result = (result + (upcoming != null ? upcoming.hashCode() : 0)) * 31;
        String lenderName = this.lenderName;
        result = (result + (lenderName != null ? lenderName.hashCode() : 0)) * 31;
        List<RepayDetails> emiList = this.emiList;
        return result + (emiList != null ? emiList.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the same field order as hashCode, printing null object fields as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EmiDetailsResponse(amount=");
        stringBuilder.append(this.amount);
        stringBuilder.append(", tenure=");
        stringBuilder.append(this.tenure);
        stringBuilder.append(", upcoming=");
        stringBuilder.append(this.upcoming);
        stringBuilder.append(", lenderName=");
        stringBuilder.append(this.lenderName);
        stringBuilder.append(", emiList=");
        stringBuilder.append(this.emiList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
