/*
 * Describes one capturable page of a KYC document: its ID, its name, the capture title and text,
 * and flags for two sides and for upload. Gson fills it from JSON, and it implements Parcelable by
 * hand. writeToParcel and DocDataCreator must keep the same field order, and DynamicKycDocument
 * reuses both to nest entries.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycDocData(
    @SerializedName("bothSides")
    val bothSides: Boolean,
    @SerializedName("allowUpload")
    val allowUpload: Boolean,
    @SerializedName("captureDescription")
    val captureDescription: String,
    @SerializedName("captureTitle")
    val captureTitle: String,
    @SerializedName("documentID")
    val documentID: String,
    @SerializedName("documentName")
    val documentName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, and are read back by testing
        // for non-zero.
        parcel.writeInt(if (bothSides) 1 else 0)
        parcel.writeInt(if (allowUpload) 1 else 0)
        parcel.writeString(captureDescription)
        parcel.writeString(captureTitle)
        parcel.writeString(documentID)
        parcel.writeString(documentName)
    }

    class DocDataCreator : Parcelable.Creator<DynamicKycDocData> {

        /**
         * Reads fields in exactly the write order, and throws at the !! check on any null string.
         */
        override fun createFromParcel(parcel: Parcel): DynamicKycDocData {
            return DynamicKycDocData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DynamicKycDocData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicKycDocData> = DocDataCreator()
    }
}
