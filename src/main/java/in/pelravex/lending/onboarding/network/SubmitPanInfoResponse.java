/*
 * Reads the reply to the pan submission: a bureau string and a name-mismatch flag that Gson maps
 * from the JSON key isNameMismatch. Both are read only through getters; a missing bureau stays
 * null and a missing flag reads false.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitPanInfoResponse {
    @SerializedName("bureau")
    private String bureau;
    /**
     * The Java field drops the is prefix, so the getter is getNameMismatch while the wire key
     * keeps it.
     */
    @SerializedName("isNameMismatch")
    private boolean nameMismatch;

    public final String getBureau() {
        return this.bureau;
    }

    public final boolean getNameMismatch() {
        return this.nameMismatch;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubmitPanInfoResponse) {
                SubmitPanInfoResponse submitPanInfoResponse = (SubmitPanInfoResponse) o;
                if (Intrinsics.areEqual(this.bureau, submitPanInfoResponse.bureau) && this.nameMismatch == submitPanInfoResponse.nameMismatch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the bureau hash times 31, plus 1 only for a true flag; e.g. a null bureau with the
     * flag true gives 1.
     */
    public int hashCode() {
        String str = this.bureau;
        int result = (str != null ? str.hashCode() : 0) * 31;
        boolean z = this.nameMismatch;
        if (!z) {
            return result;
        }
        return result + 1;
    }

    public String toString() {
        return "SubmitPanInfoResponse(bureau=" + this.bureau + ", isNameMismatch=" + this.nameMismatch + ")";
    }
}
