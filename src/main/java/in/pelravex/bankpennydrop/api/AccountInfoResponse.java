/*
 * Holds the account details returned by the account-info call. Gson fills the four fields from the
 * JSON keys named in @SerializedName, and @Expose includes each one when the Gson instance honours
 * that annotation. There are no setters, so values come only from deserialization, and a key
 * absent from the JSON leaves its field null. Equality and hashing both cover all four fields.
 */
package in.pelravex.bankpennydrop.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoResponse {
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("accountType")
    private String accountType;

    @Expose
    @SerializedName("ifsc")
    private String ifsc;

    @Expose
    @SerializedName("description")
    private String description;

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once; otherwise all four fields must match, and
        // two nulls count as equal.
        if (this != other) {
            if (other instanceof AccountInfoResponse) {
                AccountInfoResponse response = (AccountInfoResponse)other;
                if (Intrinsics.areEqual(this.accountNumber, response.accountNumber) && Intrinsics.areEqual(this.accountType, response.accountType) && Intrinsics.areEqual(this.ifsc, response.ifsc) && Intrinsics.areEqual(this.description, response.description)) {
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
        // Builds the usual 31-based polynomial over the fields in declaration order, with a null
        // field contributing 0: ((h(accountNumber)*31 + h(accountType))*31 + h(ifsc))*31 +
        // h(description). With every field null, the result is 0.
        String value = this.accountNumber;
        int fieldHash = 0;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        value = this.accountType;
        if (value != null) {
            fieldHash = value.hashCode();
        }

        // fieldHash still holds 0 from its initializer when accountType is null, so this step
        // needs no else branch.
        result += fieldHash;
        result *= 31;
        value = this.ifsc;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        result += fieldHash;
        result *= 31;
        value = this.description;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "AccountInfoResponse(accountNumber=" + this.accountNumber + ", accountType=" + this.accountType + ", ifsc=" + this.ifsc + ", description=" + this.description + ")";
    }
}
