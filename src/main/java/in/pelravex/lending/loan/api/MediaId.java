/*
 * Response payload holding a single media ID read from the JSON key mediaID. There is no setter
 * and no explicit constructor, so the field is filled only when Gson deserialises the object, and
 * it stays null if the key is absent. equals and hashCode follow that one field, with null hashing
 * to 0.
 */
package in.pelravex.lending.loan.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaId {
    @Expose
    @SerializedName("mediaID")
    private String mediaId;

    public final String getMediaId() {
        return this.mediaId;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (this != o) {
            if (o instanceof MediaId) {
                MediaId other = (MediaId) o;
                if (Intrinsics.areEqual(this.mediaId, other.mediaId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        String str = this.mediaId;
        return str != null ? str.hashCode() : 0;
    }

    @java.lang.Override
    public String toString() {
        return "MediaId(mediaID=" + this.mediaId + ")";
    }
}
