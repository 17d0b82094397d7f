/*
 * Carries an address to be verified or confirmed for KYC. Gson sends it as JSON under the
 * serialized names, and it passes between Android components as a Parcelable. writeToParcel and
 * CREATOR handle the fields one by one in the same order, so both must keep the same order and
 * types.
 */
package `in`.pelravex.lending.preloan.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class KycAddressVerificationRequest(
        @Expose
        @SerializedName("line1") val line1: String,
        @Expose
        @SerializedName("line2") val line2: String,
        @Expose
        @SerializedName("city") val city: String,
        @Expose
        @SerializedName("state") val state: String,
        @Expose
        @SerializedName("pincode") val pincode: String,
        @Expose
        @SerializedName("showDropdown") val showDropdown: Boolean,
        @Expose
        @SerializedName("residenceType") var residenceType: Int,
        @Expose
        @SerializedName("loanApplicationId") var loanApplicationId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        // The Boolean is stored as 1 or 0; createFromParcel reads any non-zero value back as true.
        parcel.writeInt(if (showDropdown) 1 else 0)
        parcel.writeInt(residenceType)
        // writeString accepts null, so an unset loanApplicationId comes back as null.
        parcel.writeString(loanApplicationId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycAddressVerificationRequest> {
        override fun createFromParcel(parcel: Parcel): KycAddressVerificationRequest {
            // Reads follow the write order exactly. The five address strings are asserted
            // non-null, so a parcel with null in any of those slots throws here.
            return KycAddressVerificationRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<KycAddressVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }

}
