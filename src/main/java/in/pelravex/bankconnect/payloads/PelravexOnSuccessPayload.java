/*
 * Parcelable carrier for the entity id and link id reported on success, so the pair can cross
 * Android component boundaries in an Intent or Bundle.
 */
package in.pelravex.bankconnect.payloads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public final class PelravexOnSuccessPayload implements Parcelable {

    private final String entityId;
    private final String linkId;

    public final String getEntityId() {
        return this.entityId;
    }

    public final String getLinkId() {
        return this.linkId;
    }

    public PelravexOnSuccessPayload(String entityId, String linkId) {
        this.entityId = entityId;
        this.linkId = linkId;
    }

    /**
     * Android finds the static CREATOR field by reflection when it rebuilds this class from a
     * Parcel.
     */
    public static final Creator<PelravexOnSuccessPayload> CREATOR = new PelravexOnSuccessPayload.SuccessPayloadCreator();

    /**
     * Writes entityId before linkId, and createFromParcel reads them back in that order. Swapping
     * either side would silently exchange the two ids.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.entityId);
        parcel.writeString(this.linkId);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public static final class SuccessPayloadCreator implements Creator<PelravexOnSuccessPayload> {
        public final PelravexOnSuccessPayload createFromParcel(Parcel in) {
            // Java evaluates the two readString calls left to right, so the first string read
            // becomes entityId.
            return new PelravexOnSuccessPayload(in.readString(), in.readString());
        }

        public final PelravexOnSuccessPayload[] newArray(int size) {
            return new PelravexOnSuccessPayload[size];
        }
    }
}
