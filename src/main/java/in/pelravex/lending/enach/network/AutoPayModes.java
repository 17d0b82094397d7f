/*
 * Holds one loan's repayment mandate options as read from JSON by Gson, each field filled from the
 * key named in its @SerializedName. The class has only getters, so instances are filled through
 * Gson's field access and then only read. equals, hashCode and toString all cover the same six
 * fields, so two responses with identical values compare equal and hash alike.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPayModes {
    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("eMandate")
    private boolean eMandate;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("physicalMandate")
    private boolean physicalMandate;

    /**
     * Is account from NEO bank
     */
    @SerializedName("isNeoBank")
    private boolean isNeoBank;

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final boolean isEMandate() {
        return this.eMandate;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    public final boolean isPhysicalMandate() {
        return this.physicalMandate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AutoPayModes))
            return false;
        AutoPayModes autoPayModes = (AutoPayModes) other;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, so a
        // response missing accountNumber still equals another response that is also missing it.
        return (Intrinsics.areEqual(this.accountNumber, autoPayModes.accountNumber) && Intrinsics.areEqual(this.ifsc, autoPayModes.ifsc) && this.eMandate == autoPayModes.eMandate && this.physicalMandate == autoPayModes.physicalMandate && this.isNeoBank == autoPayModes.isNeoBank && Intrinsics.areEqual(this.bankName, autoPayModes.bankName));
    }

    public final boolean isNeoBank() {
        return this.isNeoBank;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps. A null
        // string adds 0 and each boolean adds 1 if true, else 0. With every string null and only
        // eMandate true, the steps give 0, 0, then (0+1)*31=31, 31*31=961, 961*31=29791, and the
        // result is 29791.
        String str = this.accountNumber;
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        String str2 = this.ifsc;
        int j;
        int k;
        int m;
        i = (i + ((str2 != null) ? str2.hashCode() : 0)) * 31;
        boolean flag = this.eMandate;
        j = flag ? 1 : 0;
        if (flag)
            j = 1;
        i = (i + j) * 31;
        flag = this.physicalMandate;
        k = flag ? 1 : 0;
        if (flag)
            k = 1;
        i = (i + k) * 31;
        flag = this.isNeoBank;
        m = flag ? 1 : 0;
        if (flag)
            m = 1;
        i = (i + m) * 31;
        String str3 = this.bankName;
        return i + ((str3 != null) ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AutoPayModes(accountNumber=" + this.accountNumber + ", ifsc=" + this.ifsc + ", eMandate=" + this.eMandate + ", physicalMandate=" + this.physicalMandate + ", isNeoBank=" + this.isNeoBank + ", bankName=" + this.bankName + ")";
    }
}
