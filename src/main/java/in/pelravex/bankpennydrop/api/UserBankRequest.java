/*
 * Models the bank details a user enters. Account number, IFSC and account type carry Gson
 * annotations; verificationStatus and confirmAccountNumber have none and act as local state.
 * Callers set the confirmation and status through setters, and isValid combines all of these into
 * one check. equals and hashCode use only the three annotated fields, so two requests that differ
 * only in confirmation or status compare equal.
 */
package in.pelravex.bankpennydrop.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserBankRequest {
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;
    @Expose
    @SerializedName("accountType")
    private String accountType;

    private int verificationStatus;

    private String confirmAccountNumber;

    public UserBankRequest(String accountNumber, String ifscCode, String accountType) {
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.accountType = accountType;
        // verificationStatus starts at -1 while isValid requires 0, so a new request stays invalid
        // until setVerificationStatus(0) is called.
        this.verificationStatus = -1;
    }

    // Default-argument constructor: bit 4 of the mask leaves accountType null.
    public UserBankRequest(String accountNumber, String ifscCode, String accountType, int mask, DefaultConstructorMarker marker) {
        this(accountNumber, ifscCode, (mask & 4) != 0 ? null : accountType);
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public final void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public final void setConfirmAccountNumber(String confirmAccountNumber) {
        this.confirmAccountNumber = confirmAccountNumber;
    }

    /**
     * Two nulls count as a match, so an unset confirmation agrees with an unset account number.
     */
    public final boolean isAccountNumberConfirmed() {
        return Intrinsics.areEqual(this.confirmAccountNumber, this.accountNumber);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserBankRequest) {
                UserBankRequest request = (UserBankRequest)other;
                if (Intrinsics.areEqual(this.accountNumber, request.accountNumber) && Intrinsics.areEqual(this.ifscCode, request.ifscCode) && Intrinsics.areEqual(this.accountType, request.accountType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean isValid() {
        // Passes only when the confirmation matches, the account number has at least 6 characters,
        // the account type is non-empty and the status is 0. For example, "123456" confirmed as
        // "123456" with a non-empty type and status 0 gives true. "12345" fails the length test,
        // and a status of -1 fails whatever the other fields hold.
        if (this.isAccountNumberConfirmed() && this.accountNumber.length() > 0) {
            String type = this.accountType;
            if (type != null && type.length() != 0 && this.accountNumber.length() >= 6 && this.verificationStatus == 0) {
                return true;
            }
        }

        return false;
    }

    public final int getVerificationStatus() {
        return this.verificationStatus;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based polynomial as the other models over the fields equals compares:
        // (h(accountNumber)*31 + h(ifscCode))*31 + h(accountType), with null counting 0. fieldHash
        // keeps its 0 initializer when ifscCode is null.
        String value = this.accountNumber;
        int fieldHash = 0;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        value = this.ifscCode;
        if (value != null) {
            fieldHash = value.hashCode();
        }

        result = (result + fieldHash) * 31;
        value = this.accountType;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "UserBankRequest(accountNumber=" + this.accountNumber + ", ifscCode=" + this.ifscCode + ", accountType=" + this.accountType + ")";
    }
}
