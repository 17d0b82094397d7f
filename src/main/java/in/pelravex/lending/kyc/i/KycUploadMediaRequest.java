/*
 * Forms the body for both KycApi.submit and resubmit, carrying the KYC documents, an e-KYC flag
 * and the loan application ID under the JSON keys named in the annotations.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.pelravex.lending.core.database.entities.DynamicKycMedia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KycUploadMediaRequest {
    @Expose
    @SerializedName("documents")
    private final List<DynamicKycMedia> documents;
    /**
     * Serialized under "eKyc" as a JSON boolean. Like the other fields it has no getter, so only
     * Gson, equals, hashCode and toString read it.
     */
    @Expose
    @SerializedName("eKyc")
    private final boolean eKyc;
    @Expose
    @SerializedName("loanApplicationID")
    private final String loanApplicationID;

    /**
     * Only documents is null-checked: loanApplicationID may be null, and an empty list is
     * accepted.
     */
    public KycUploadMediaRequest(List<DynamicKycMedia> documents, boolean eKyc, String loanApplicationID) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documents = documents;
        this.eKyc = eKyc;
        this.loanApplicationID = loanApplicationID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KycUploadMediaRequest) {
                KycUploadMediaRequest kycUploadMediaRequest = (KycUploadMediaRequest) obj;
                // documents is compared with List.equals, which checks elements in order, so the
                // same documents in a different order make two requests unequal.
                if (Intrinsics.areEqual(this.documents, kycUploadMediaRequest.documents) && this.eKyc == kycUploadMediaRequest.eKyc && Intrinsics.areEqual(this.loanApplicationID, kycUploadMediaRequest.loanApplicationID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DynamicKycMedia> documents = this.documents;
        int loanApplicationIdHash = 0;
        int result = (documents != null ? documents.hashCode() : 0) * 31;
        int eKycHash = this.eKyc ? 1 : 0;
        result = (result + eKycHash) * 31;
        String loanApplicationID = this.loanApplicationID;
        if (loanApplicationID != null) {
            loanApplicationIdHash = loanApplicationID.hashCode();
        }
        return result + loanApplicationIdHash;
    }

    @Override
    public String toString() {
        return "KycUploadMediaRequest(documents=" + this.documents + ", eKyc=" + this.eKyc + ", loanApplicationID=" + this.loanApplicationID + ")";
    }
}
