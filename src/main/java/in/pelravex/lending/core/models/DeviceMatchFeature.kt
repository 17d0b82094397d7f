/*
 * Carries an email, name and phone as a Parcelable so they can pass between Android components,
 * and writeToParcel and createFromParcel must keep the same field order.
 */
package `in`.pelravex.lending.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceMatchFeature(
    val email: String, val name: String,
    val phone: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceMatchFeature> {
        /**
         * Reads email, name and phone back in the order they were written, and the !! throws if
         * any of them comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMatchFeature {
            return DeviceMatchFeature(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceMatchFeature?> {
            return arrayOfNulls(size)
        }
    }


}
