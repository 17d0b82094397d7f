/*
 * Request body for the bank connect completion call, carrying one entity identifier that Gson
 * writes under the key entityID. Equality, hashing and the text form all come from that single
 * field.
 */
package in.pelravex.bankconnectmodule.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankConnectCompleteRequest {
    @Expose
    @SerializedName("entityID")
    private String entityId;

    public BankConnectCompleteRequest(String entityId) {
        this.entityId = entityId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BankConnectCompleteRequest) {
                BankConnectCompleteRequest request = (BankConnectCompleteRequest) other;
                // Intrinsics.areEqual handles null, so two requests with null identifiers count as
                // equal.
                if (Intrinsics.areEqual(this.entityId, request.entityId)) {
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
        String value = this.entityId;
        // A null identifier hashes to 0, which agrees with the equality rule above.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BankConnectCompleteRequest(entityID=" + this.entityId + ")";
    }
}
