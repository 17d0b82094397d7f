/*
 * Request body identifying a withdrawal transaction to report as failed, built once by its
 * constructor and serialized by Gson under the keys "txnID" and "amount".
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WithdrawMarkFailedRequest {
    @Expose
    @SerializedName("txnID")
    private String txnId;
    @Expose
    @SerializedName("amount")
    private float amount;

    public WithdrawMarkFailedRequest(String txnId, float amount) {
        this.txnId = txnId;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawMarkFailedRequest)) {
            return false;
        }
        WithdrawMarkFailedRequest other = (WithdrawMarkFailedRequest) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        return Objects.equals(txnId, other.txnId) && Float.compare(amount, other.amount) == 0;
    }

    @Override
    public int hashCode() {
        // floatToIntBits gives the same bit pattern for every NaN and different ones for 0.0f and
        // -0.0f, matching Float.compare; a null txnId with amount 0.0f hashes to 0.
        return (txnId != null ? txnId.hashCode() : 0) * 31 + Float.floatToIntBits(amount);
    }

    @Override
    public String toString() {
        return "WithdrawMarkFailedRequest(txnID=" + txnId + ", amount=" + amount + ")";
    }
}
