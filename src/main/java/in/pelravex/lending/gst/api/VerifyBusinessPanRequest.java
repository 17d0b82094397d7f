package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.d0.d.l_2;

/**
 * Body for verifyPan. The value is sent under the key "pan", not "businessPAN" as in the business
 * detail requests.
 */
public final class VerifyBusinessPanRequest {

    @SerializedName("pan")
    private final String pan;

    public VerifyBusinessPanRequest(final String pan) {
        l_2.f(pan, "pan");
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
        return l_2.a(this.pan, verifyBusinessPanRequest.pan);
    }
}
