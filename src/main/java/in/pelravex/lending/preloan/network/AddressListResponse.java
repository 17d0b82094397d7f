/*
 * Holds the address list payload that Gson fills from the fetchAddressList and
 * fetchBusinessAddressList responses, and compares instances by the list contents and the dropdown
 * flag.
 */
package in.pelravex.lending.preloan.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListResponse {
    @SerializedName("addressList")
    @Expose
    private List<KycAddressVerificationRequest> addressList;

    /**
     * Stays false when the JSON has no showDropdown key, because Gson leaves a missing field at
     * its Java default.
     */
    @SerializedName("showDropdown")
    @Expose
    private boolean showDropdown;

    public final List<KycAddressVerificationRequest> getAddressList() {
        return this.addressList;
    }

    public final boolean getShowDropdown() {
        return this.showDropdown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddressListResponse) {
                AddressListResponse addressListResponse = (AddressListResponse) obj;
                // Intrinsics.areEqual counts two null lists as equal, so two responses that both
                // lack addressList match here.
                if (Intrinsics.areEqual(this.addressList, addressListResponse.addressList)) {
                    if (this.showDropdown == addressListResponse.showDropdown) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int listHash;
        List<KycAddressVerificationRequest> list = this.addressList;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }
        // A null list hashes as 0, matching the null handling in equals; for example, a null list
        // with showDropdown true gives 0 * 31 + 1 = 1.
        int result = listHash * 31;
        int flagHash = this.showDropdown ? 1 : 0;
        return result + flagHash;
    }

    @Override
    public String toString() {
        return "AddressListResponse(addressList=" + this.addressList + ", showDropdown=" + this.showDropdown + ")";
    }
}
