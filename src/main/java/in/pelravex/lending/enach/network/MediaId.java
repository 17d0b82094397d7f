/*
 * Holds the media ID returned after an upload, read by Gson from the JSON key mediaID. equals,
 * hashCode and toString all rest on that one string; a null ID hashes to 0 and equals another null
 * ID.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaId {
    @SerializedName("mediaID")
    @Expose
    private String mediaId;

    public final String getMediaId() {
        return this.mediaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MediaId))
            return false;
        MediaId mediaId = (MediaId) other;
        return Intrinsics.areEqual(this.mediaId, mediaId.mediaId);
    }

    @Override
    public int hashCode() {
        String str = this.mediaId;
        return (str != null) ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MediaId(mediaID=" + this.mediaId + ")";
    }
}
