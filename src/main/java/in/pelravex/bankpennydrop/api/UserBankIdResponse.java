/*
 * Holds the identifier returned after bank details are submitted, read by Gson from the
 * "userBankDetailsID" key. It has no getter, so the value is reachable only through equals,
 * hashCode and toString.
 */
package in.pelravex.bankpennydrop.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserBankIdResponse {
    @Expose
    @SerializedName("userBankDetailsID")
    private String userBankDetailsId;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserBankIdResponse) {
                UserBankIdResponse response = (UserBankIdResponse)other;
                if (Intrinsics.areEqual(this.userBankDetailsId, response.userBankDetailsId)) {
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
        String value = this.userBankDetailsId;
        // A null id hashes to 0, consistent with equals, which treats two null ids as equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserBankIdResponse(bankDetailsID=" + this.userBankDetailsId + ")";
    }
}
