/*
 * Groups the pages of one KYC document with its title, hint, status, rejection reason and type,
 * for both Gson and Parcel transport. writeToParcel writes a count, then writes each
 * DynamicKycDocData inline in the same parcel, followed by five strings. DocumentCreator reads
 * these back in that exact order, so any change to one side must be mirrored in the other.
 */
package `in`.pelravex.lending.core.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycDocument(
        @SerializedName("documentData")
        val documentData: List<DynamicKycDocData>,
        @SerializedName("documentTitle")
        val documentTitle: String,
        @SerializedName("hint")
        val hint: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("rejectedReason")
        val rejectedReason: String,
        @SerializedName("documentType")
        val documentType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the creator how many nested entries to read; for an empty list it
        // is 0, and the reading loop is skipped.
        parcel.writeInt(this.documentData.size)
        for (doc in this.documentData) {
            doc.writeToParcel(parcel, 0)
        }
        parcel.writeString(documentTitle)
        parcel.writeString(hint)
        parcel.writeString(status)
        parcel.writeString(rejectedReason)
        parcel.writeString(documentType)
    }

    class DocumentCreator : Parcelable.Creator<DynamicKycDocument> {
        override fun createFromParcel(parcel: Parcel): DynamicKycDocument? {
            // Reads the count, then hands each entry to DynamicKycDocData.CREATOR, which moves the
            // parcel past one entry. For example, a size of 2 consumes two entries before the
            // title string is read.
            val size = parcel.readInt()
            val documentDataList = ArrayList<DynamicKycDocData>(size)
            for (i in 0 until size) {
                documentDataList.add(DynamicKycDocData.CREATOR.createFromParcel(parcel))
            }
            return DynamicKycDocument(
                documentDataList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DynamicKycDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicKycDocument> = DocumentCreator()
    }
}
