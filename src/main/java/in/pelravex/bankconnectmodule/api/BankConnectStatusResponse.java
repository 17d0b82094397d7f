/*
 * Holds the status and failure reason returned by the bank connect status call as raw strings from
 * the JSON. Nothing here interprets the status value. Equality, hashing and the text form use both
 * fields.
 */
package in.pelravex.bankconnectmodule.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankConnectStatusResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("failureReason")
    private String failureReason;

    public final String getFailureReason() {
        return this.failureReason;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BankConnectStatusResponse) {
                BankConnectStatusResponse response = (BankConnectStatusResponse) other;
                // Both fields must match; areEqual treats two nulls as equal, so two responses
                // with every field null are equal.
                if (Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.failureReason, response.failureReason)) {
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
        String value = this.status;
        // The result is the status hash * 31 plus the failureReason hash, with a null counting as
        // 0, so a response with both fields null hashes to 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.failureReason;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BankConnectStatusResponse(status=" + this.status + ", failureReason=" + this.failureReason + ")";
    }
}
