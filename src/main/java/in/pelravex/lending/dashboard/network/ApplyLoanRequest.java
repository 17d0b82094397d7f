/*
 * Request body for applying for a loan. It carries an optional amount and tenure, which Gson
 * writes under the annotated keys. Instances compare, hash and print by those two values.
 */
package in.pelravex.lending.dashboard.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyLoanRequest {

    @SerializedName("appliedAmount")
    @Expose
    private final Float appliedAmount;
    @SerializedName("appliedTenure")
    @Expose
    private final Integer appliedTenure;

    public ApplyLoanRequest() {
        this(null, null);
    }

    public ApplyLoanRequest(Float appliedAmount, Integer appliedTenure) {
        this.appliedAmount = appliedAmount;
        this.appliedTenure = appliedTenure;
    }

    /**
     * The mask i decides which arguments fall back to null. Bit 1 drops f and bit 2 drops num. For
     * example, i = 3 builds the same object as the no-argument constructor, and i = 0 keeps both
     * values.
     */
    public ApplyLoanRequest(Float f, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : f, (i & 2) != 0 ? null : num);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApplyLoanRequest) {
                ApplyLoanRequest applyLoanRequest = (ApplyLoanRequest) other;
                if (Intrinsics.areEqual(this.appliedAmount, applyLoanRequest.appliedAmount) && Intrinsics.areEqual(this.appliedTenure, applyLoanRequest.appliedTenure)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // The hash is 31 * hash(amount) + hash(tenure), with 0 for a null value. For example, a
        // null amount with tenure 12 hashes to 12.
        int hashCode = (this.appliedAmount != null ? this.appliedAmount.hashCode() : 0) * 31;
        if (this.appliedTenure != null) {
            i = this.appliedTenure.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "ApplyLoanRequest(appliedAmount=" + this.appliedAmount + ", appliedTenure=" + this.appliedTenure + ")";
    }
}
