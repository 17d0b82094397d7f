/*
 * Immutable value object holding one EMI (instalment) amount along with its lender, due-date and
 * info strings, read from JSON through Gson's Expose and SerializedName mappings. Equality,
 * hashing and text output all cover the same four fields, so two instances built from identical
 * JSON compare equal.
 */
package in.pelravex.lending.payment.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmiAmountDetail {

    @Expose
    @SerializedName("amount")
    private final double amount;

    @Expose
    @SerializedName("emiInfo")
    private final String emiInfo;

    @Expose
    @SerializedName("lenderName")
    private final String lenderName;

    @Expose
    @SerializedName("nextEmiDue")
    private final String nextEmiDue;

    /**
     * Only emiInfo is checked here and throws if null, while lenderName and nextEmiDue may be
     * null, which is why hashCode guards those two.
     */
    public EmiAmountDetail(double amount, String emiInfo, String lenderName, String nextEmiDue) {
        Intrinsics.checkParameterIsNotNull(emiInfo, "emiInfo");
        this.amount = amount;
        this.emiInfo = emiInfo;
        this.lenderName = lenderName;
        this.nextEmiDue = nextEmiDue;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getEmiInfo() {
        return this.emiInfo;
    }

    public final String getLenderName() {
        return this.lenderName;
    }

    public final String getNextEmiDue() {
        return this.nextEmiDue;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EmiAmountDetail) {
                EmiAmountDetail emiAmountDetail = (EmiAmountDetail) other;
                // Double.compare makes NaN equal to NaN but treats 0.0 and -0.0 as different,
                // unlike ==; Intrinsics.areEqual compares the strings null-safely.
                if (Double.compare(this.amount, emiAmountDetail.amount) != 0 || !Intrinsics.areEqual(this.emiInfo, emiAmountDetail.emiInfo) || !Intrinsics.areEqual(this.lenderName, emiAmountDetail.lenderName) || !Intrinsics.areEqual(this.nextEmiDue, emiAmountDetail.nextEmiDue)) {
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
        // Double.valueOf(...).hashCode() hashes the bit pattern, so it agrees with the
        // Double.compare test in equals; each null string adds 0 before the next multiply by 31.
        int result = Double.valueOf(this.amount).hashCode() * 31;
        String emiInfo = this.emiInfo;
        result = (result + (emiInfo != null ? emiInfo.hashCode() : 0)) * 31;
        String lenderName = this.lenderName;
        result = (result + (lenderName != null ? lenderName.hashCode() : 0)) * 31;
        String nextEmiDue = this.nextEmiDue;
        return result + (nextEmiDue != null ? nextEmiDue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EmiAmountDetail(amount=" + this.amount + ", emiInfo=" + this.emiInfo + ", lenderName=" + this.lenderName + ", nextEmiDue=" + this.nextEmiDue + ")";
    }
}
