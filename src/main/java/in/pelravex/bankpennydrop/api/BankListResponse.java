/*
 * Wraps the bank list from the banks endpoint; Gson fills bankData from the "bankData" key and
 * leaves it null if the key is absent. Equality and hashing are handed to the list itself, so they
 * depend on element order and on BankData's own equals and hashCode.
 */
package in.pelravex.bankpennydrop.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.pelravex.lending.core.database.entities.BankData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BankListResponse {
    @Expose
    @SerializedName("bankData")
    private List<BankData> bankData;

    public final List<BankData> getBankData() {
        return this.bankData;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BankListResponse) {
                BankListResponse response = (BankListResponse)other;
                if (Intrinsics.areEqual(this.bankData, response.bankData)) {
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
        List<BankData> value = this.bankData;
        // A null list hashes to 0, which matches equals, where two null lists compare equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BankListResponse(bankData=" + this.bankData + ")";
    }
}
