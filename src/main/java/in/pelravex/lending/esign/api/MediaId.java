/*
 * Reads the mediaID value from the uploadMedia response and exposes it through getMediaId;
 * equality and hashing use that single field.
 */
package in.pelravex.lending.esign.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaId {

    /**
     * The class has only the implicit no-argument constructor and no setter, so the value comes
     * from Gson parsing and stays null if the JSON has no mediaID.
     */
    @Expose
    @SerializedName("mediaID")
    private String mediaId;

    public final String getMediaId() {
        return this.mediaId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof MediaId) {
                MediaId it = (MediaId) o;
                if (Intrinsics.areEqual(this.mediaId, it.mediaId)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.mediaId;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MediaId(mediaID=" + this.mediaId + ")";
    }
}
