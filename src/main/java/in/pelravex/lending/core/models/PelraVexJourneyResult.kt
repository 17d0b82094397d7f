/*
 * Holds a result code, screen name and optional message, mapped by Gson keys and also Parcelable
 * for passing between Android components, so the parcel write and read order must match.
 */
package `in`.pelravex.lending.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PelraVexJourneyResult(
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("screen") val screen: String,
    @SerializedName("message") val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(screen)
        // message may be null, and writeString accepts null while readString can return it, which
        // is why its read below has no !! but the first two do.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PelraVexJourneyResult> {
        override fun createFromParcel(parcel: Parcel): PelraVexJourneyResult {
            return PelraVexJourneyResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PelraVexJourneyResult?> {
            return arrayOfNulls(size)
        }
    }


}
