/*
 * Holds the PAN sent as the JSON body of the verify-PAN call under the key "pan". It is fixed at
 * construction and alone defines equality and hashing.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyBusinessPanRequest {

    @SerializedName("pan")
    private final String pan;

    public VerifyBusinessPanRequest(final String pan) {
        // A null PAN throws here, so an instance built through this constructor always holds a
        // non-null value.
        Intrinsics.checkNotNullParameter(pan, "pan");
        this.pan = pan;
    }

    @Override
    public String toString() {
        return "VerifyBusinessPanRequest(pan=" + this.pan + ')';
    }

    @Override
    public int hashCode() {
        return this.pan != null ? this.pan.hashCode() : 0;
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof VerifyBusinessPanRequest)) {
            return false;
        }
        VerifyBusinessPanRequest verifyBusinessPanRequest = (VerifyBusinessPanRequest) v;
        return Intrinsics.areEqual(this.pan, verifyBusinessPanRequest.pan);
    }
}
