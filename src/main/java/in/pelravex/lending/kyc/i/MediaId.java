/*
 * Receives the ID that KycApi.uploadMedia returns. Gson fills it from the JSON key "mediaID", and
 * callers read it through getMediaId.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaId {
    /**
     * Mutable, with no setter or constructor argument, so it is null unless Gson found the key in
     * the response.
     */
    @Expose
    @SerializedName("mediaID")
    private String mediaId;

    public final String getMediaId() {
        return this.mediaId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaId) {
                if (Intrinsics.areEqual(this.mediaId, ((MediaId) obj).mediaId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mediaId = this.mediaId;
        return mediaId != null ? mediaId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MediaId(mediaID=" + this.mediaId + ")";
    }
}
