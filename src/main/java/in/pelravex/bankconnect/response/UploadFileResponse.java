/*
 * Gson model for the statement upload response. Each field maps to a snake_case JSON key through
 * @SerializedName. @Expose matters only when Gson is set to exclude fields that lack it. Only the
 * entity id, the month list and the fraud flag have getters. The rest appear only in toString,
 * equals and hashCode, which compare and hash all nine fields.
 */
package in.pelravex.bankconnect.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileResponse {

    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("entity_id")
    private String entityId;
    /**
     * Null when the key is absent, so callers of getMonths must handle null.
     */
    @Expose
    @SerializedName("months")
    private List<String> months;
    @Expose
    @SerializedName("identity")
    private Identity identity;
    @Expose
    @SerializedName("statement_id")
    private String statementId;
    @Expose
    @SerializedName("date_range")
    private DateRange dateRange;
    /**
     * Left false when the key is absent, because Gson keeps the field's default.
     */
    @Expose
    @SerializedName("is_fraud")
    private boolean isFraud;
    @Expose
    @SerializedName("fraud_type")
    private String fraudType;
    /**
     * Left at 0 when absent. It is added last and unscaled in hashCode.
     */
    @Expose
    @SerializedName("status")
    private int status;

    public final String getEntityId() {
        return entityId;
    }

    public final List<String> getMonths() {
        return months;
    }

    public final boolean getIsFraud() {
        return isFraud;
    }

    @Override
    public String toString() {
        return "UploadFileResponse(bankName=" + bankName + ", entityId=" + entityId + ", months=" + months + ", identity=" + identity
                + ", statementId=" + statementId + ", dateRange=" + dateRange + ", isFraud=" + isFraud + ", fraudType=" + fraudType + ", status=" + status + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadFileResponse) {
                UploadFileResponse currentFile = (UploadFileResponse) other;
                // Strings, the list and the nested objects are compared null-safely with their own
                // equals, and the boolean and int are compared directly.
                if (Intrinsics.areEqual(this.bankName, currentFile.bankName) &&
                    Intrinsics.areEqual(this.entityId, currentFile.entityId)
                        && Intrinsics.areEqual(this.months, currentFile.months)
                        && Intrinsics.areEqual(this.identity, currentFile.identity)
                        && Intrinsics.areEqual(this.statementId, currentFile.statementId)
                        && Intrinsics.areEqual(this.dateRange, currentFile.dateRange)
                        && this.isFraud == currentFile.isFraud
                        && Intrinsics.areEqual(this.fraudType, currentFile.fraudType)
                        && this.status == currentFile.status) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.bankName != null ? this.bankName.hashCode() : 0;
        result = result * 31 + (this.entityId != null ? this.entityId.hashCode() : 0);
        result = result * 31 + (this.months != null ? this.months.hashCode() : 0);
        result = result * 31 + (this.identity != null ? this.identity.hashCode() : 0);
        result = result * 31 + (this.statementId != null ? this.statementId.hashCode() : 0);
        result = result * 31 + (this.dateRange != null ? this.dateRange.hashCode() : 0);

        int fraudHash = this.isFraud ? 1 : 0;
        if (this.isFraud) {
            fraudHash = 1;
        }

        // Continues the multiply-by-31 chain through the flag, fraudType and status. For example,
        // with every reference null, isFraud false and status 7, the result is
        // ((0*31+0)*31+0)*31+7 = 7.
        return ((result * 31 + fraudHash) * 31 + (this.fraudType != null ? this.fraudType.hashCode() : 0)) * 31 + this.status;
    }

}
