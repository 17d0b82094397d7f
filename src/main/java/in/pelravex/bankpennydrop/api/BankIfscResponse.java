/*
 * Carries branch details for an IFSC lookup, which Gson reads from six JSON keys. Only bank and
 * branch have getters; district, city, state and address are read only by equals, hashCode and
 * toString. A missing key leaves its field null. equals and hashCode use the same six fields, so
 * the two stay consistent.
 */
package in.pelravex.bankpennydrop.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankIfscResponse {
    @Expose
    @SerializedName("district")
    private String district;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("bank")
    private String bank;

    @Expose
    @SerializedName("branch")
    private String branch;

    @Expose
    @SerializedName("address")
    private String address;

    public final String getBank() {
        return this.bank;
    }

    public final String getBranch() {
        return this.branch;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BankIfscResponse) {
                BankIfscResponse response = (BankIfscResponse)other;
                // Fields are compared in the same order that hashCode folds them, and
                // Intrinsics.areEqual treats two nulls as equal.
                if (Intrinsics.areEqual(this.district, response.district) && Intrinsics.areEqual(this.city, response.city) && Intrinsics.areEqual(this.state, response.state) && Intrinsics.areEqual(this.bank, response.bank) && Intrinsics.areEqual(this.branch, response.branch) && Intrinsics.areEqual(this.address, response.address)) {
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
        // left and right take turns as the accumulator. Each step multiplies the running total by
        // 31 and adds the next field's hash (0 for null), giving the usual polynomial over
        // district, city, state, bank, branch, address. For example, if only city is set, to a
        // string whose hash is 5, the total grows 5, 155, 4805, 148955 and ends at 4617605.
        String value = this.district;
        int addressHash = 0;
        int left;
        if (value != null) {
            left = value.hashCode();
        } else {
            left = 0;
        }

        left *= 31;
        value = this.city;
        int right;
        if (value != null) {
            right = value.hashCode();
        } else {
            right = 0;
        }

        right = (left + right) * 31;
        value = this.state;
        if (value != null) {
            left = value.hashCode();
        } else {
            left = 0;
        }

        left = (right + left) * 31;
        value = this.bank;
        if (value != null) {
            right = value.hashCode();
        } else {
            right = 0;
        }

        right = (left + right) * 31;
        value = this.branch;
        if (value != null) {
            left = value.hashCode();
        } else {
            left = 0;
        }

        left = (right + left) * 31;
        value = this.address;
        if (value != null) {
            // addressHash starts at 0, so a null address adds nothing to the result.
            addressHash = value.hashCode();
        }

        return left + addressHash;
    }

    @Override
    public String toString() {
        return "BankIfscResponse(district=" + this.district + ", city=" + this.city + ", state=" + this.state + ", bank=" + this.bank + ", branch=" + this.branch + ", address=" + this.address + ")";
    }
}
