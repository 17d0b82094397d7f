/*
 * Wrapper for the transactions list returned by the transactions endpoint, with value-style
 * equals, hashCode and toString over that single list.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class CreditLineTransactionResponse {
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions;

    /**
     * Hands back the deserialized list itself, so callers that modify it alter this object.
     */
    public final List<Transaction> getTransactions() {
        return transactions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditLineTransactionResponse)) {
            return false;
        }
        CreditLineTransactionResponse other = (CreditLineTransactionResponse) o;
        // Delegates to List.equals, which compares entries in order using each element's equals;
        // two null lists are equal.
        return Objects.equals(transactions, other.transactions);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, the same as any object whose list hash happens to be 0.
        return transactions != null ? transactions.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CreditLineTransactionResponse(transactions=" + transactions + ")";
    }
}
