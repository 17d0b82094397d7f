/*
 * Carries the bank and branch details returned for an IFSC lookup, with Gson mapping each JSON key
 * to the field named in @SerializedName. Only bank and branch have getters; the other four fields
 * take part only in equals, hashCode and toString. Those three methods all walk the same six
 * fields in the same order.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankIfscResponse {
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("bank")
    @Expose
    private String bank;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    public final String getBank() {
        return this.bank;
    }

    public final String getBranch() {
        return this.branch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BankIfscResponse))
            return false;
        BankIfscResponse bankIfscResponse = (BankIfscResponse) other;
        // Each field is compared null-safely, so two lookups with the same missing fields still
        // match.
        return (Intrinsics.areEqual(this.district, bankIfscResponse.district) && Intrinsics.areEqual(this.city, bankIfscResponse.city) && Intrinsics.areEqual(this.state, bankIfscResponse.state) && Intrinsics.areEqual(this.bank, bankIfscResponse.bank) && Intrinsics.areEqual(this.branch, bankIfscResponse.branch) && Intrinsics.areEqual(this.address, bankIfscResponse.address));
    }

    @Override
    public int hashCode() {
        // One local is reused for each field, and a null field adds 0 before the next multiply by
        // 31. With only bank set to "A" (hash 65), bank gives 65*31=2015 and branch gives
        // 2015*31=62465. address then adds 0, so the result is 62465.
        String str = this.district;
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.city;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.state;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.bank;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.branch;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.address;
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        return "BankIfscResponse(district=" + this.district + ", city=" + this.city + ", state=" + this.state + ", bank=" + this.bank + ", branch=" + this.branch + ", address=" + this.address + ")";
    }
}
