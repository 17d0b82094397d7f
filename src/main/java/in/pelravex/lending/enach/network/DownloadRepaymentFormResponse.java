/*
 * Wraps the single form URL returned by the mandate-form download call, read by Gson from the JSON
 * key formURL into formUrl; equality, hashing and text form all depend on that one field.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepaymentFormResponse {
    @SerializedName("formURL")
    @Expose
    private String formUrl;

    public final String getFormUrl() {
        return this.formUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DownloadRepaymentFormResponse))
            return false;
        DownloadRepaymentFormResponse downloadRepaymentFormResponse = (DownloadRepaymentFormResponse) other;
        return Intrinsics.areEqual(this.formUrl, downloadRepaymentFormResponse.formUrl);
    }

    @Override
    public int hashCode() {
        String str = this.formUrl;
        // A missing URL hashes to 0, which agrees with equals, since equals treats two null URLs
        // as equal.
        return (str != null) ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DownloadRepaymentFormResponse(formURL=" + this.formUrl + ")";
    }
}
