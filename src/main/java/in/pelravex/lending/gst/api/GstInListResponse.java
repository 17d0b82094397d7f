/*
 * Wraps the array returned by the list-GST call under the key "gstins", one GstInData per entry.
 * The getter returns the stored list itself, or null if the key was absent.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GstInListResponse {

    @SerializedName("gstins")
    private List<GstInData> gstins;

    public final List<GstInData> getGstins() {
        return this.gstins;
    }

    @Override
    public String toString() {
        return "GstInListResponse(gstins=" + this.gstins + ')';
    }

    @Override
    public int hashCode() {
        return this.gstins != null ? this.gstins.hashCode() : 0;
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof GstInListResponse)) {
            return false;
        }
        GstInListResponse gstInListResponse = (GstInListResponse) v;
        // The lists compare element by element in order, using GstInData.equals.
        return Intrinsics.areEqual(this.gstins, gstInListResponse.gstins);
    }
}
