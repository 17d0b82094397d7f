/*
 * Holds the date range returned by the bank connect range call, with fromDate and toDate kept as
 * the raw strings Gson reads from the JSON. Nothing here parses or checks the dates. Equality and
 * hashing combine both fields.
 */
package in.pelravex.bankconnectmodule.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankConnectRangeResponse {
    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("toDate")
    private String toDate;

    public final String getFromDate() {
        return this.fromDate;
    }

    public final String getToDate() {
        return this.toDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BankConnectRangeResponse) {
                BankConnectRangeResponse response = (BankConnectRangeResponse) other;
                // Both dates must match, and a null counts as equal to a null.
                if (Intrinsics.areEqual(this.fromDate, response.fromDate) && Intrinsics.areEqual(this.toDate, response.toDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.fromDate;
        // A null field adds 0; for example fromDate "a" (hash 97) and toDate "b" (hash 98) give 97
        // * 31 + 98 = 3105.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.toDate;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BankConnectRangeResponse(fromDate=" + this.fromDate + ", toDate=" + this.toDate + ")";
    }
}
