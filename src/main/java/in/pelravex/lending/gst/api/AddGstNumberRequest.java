/*
 * Holds the GSTIN sent as the JSON body of the add-GST call, which Gson writes under the key
 * "gstin". The object is immutable and compares by that single value.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddGstNumberRequest {

    @SerializedName("gstin")
    private final String gstin;

    public AddGstNumberRequest(final String gstin) {
        // A null GSTIN is rejected here with an exception before any field is set.
        Intrinsics.checkNotNullParameter(gstin, "gstin");
        this.gstin = gstin;
    }

    @Override
    public String toString() {
        return "AddGstNumberRequest(gstin=" + this.gstin + ')';
    }

    @Override
    public int hashCode() {
        return this.gstin != null ? this.gstin.hashCode() : 0;
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof AddGstNumberRequest)) {
            return false;
        }
        AddGstNumberRequest addGstNumberRequest = (AddGstNumberRequest) v;
        return Intrinsics.areEqual(this.gstin, addGstNumberRequest.gstin);
    }
}
