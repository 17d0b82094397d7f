/*
 * Describes one GSTIN entry in the list response: the number itself, its status text, and a reason
 * given when connecting failed. All three come from JSON and stay null when their key is missing,
 * because nothing here assigns them.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GstInData {

    @SerializedName("connectFailReason")
    private String connectFailReason;

    @SerializedName("gstin")
    private String gstin;

    @SerializedName("status")
    private String status;

    public final String getConnectFailReason() {
        return this.connectFailReason;
    }

    public final String getGstin() {
        return this.gstin;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "GstInData(connectFailReason=" + this.connectFailReason + ", gstin=" + this.gstin + ", status=" + this.status + ')';
    }

    @Override
    public int hashCode() {
        // The hash is (connectFailReason·31 + gstin)·31 + status, with each null counting as 0. An
        // entry with only a GSTIN set hashes to that string's hash times 31.
        return ((((this.connectFailReason != null ? this.connectFailReason.hashCode() : 0) * 31) + (this.gstin != null ? this.gstin.hashCode() : 0)) * 31) + (this.status != null ? this.status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof GstInData)) {
            return false;
        }
        GstInData gstInData = (GstInData) v;
        return Intrinsics.areEqual(this.connectFailReason, gstInData.connectFailReason) && Intrinsics.areEqual(this.gstin, gstInData.gstin) && Intrinsics.areEqual(this.status, gstInData.status);
    }
}
