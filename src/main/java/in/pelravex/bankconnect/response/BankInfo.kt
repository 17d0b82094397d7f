package `in`.pelravex.bankconnect.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a bank that can be selected by the user.
 *
 * @property name The name of the bank.
 * @property fullName The full name of the bank.
 * @property logoUrl The URL for the bank's logo image.
 * @property netBankingAvailable Indicates if net banking is available for the bank.
 * @property themeColor The theme color associated with the bank.
 * @property health The health status of the bank integration.
 */
@Keep
data class BankInfo(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("full_name") val fullName: String,
    @Expose @SerializedName("logo_dark_url") val logoUrl: String,
    @Expose @SerializedName("net_banking_available") val netBankingAvailable: Boolean,
    @Expose @SerializedName("theme_color") val themeColor: String,
    @Expose @SerializedName("health") val health: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. A null string in the parcel makes the matching !! throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        fullName = parcel.readString()!!,
        logoUrl = parcel.readString()!!,
        netBankingAvailable = parcel.readInt() != 0,
        themeColor = parcel.readString()!!,
        health = parcel.readInt() != 0
    )

    /**
     * Write the `name`, `fullName`, `logoUrl`, `netBankingAvailable`, `themeColor`,
     * and `health` properties to the [dest] Parcel.
     *
     * @param dest The Parcel in which the BankInfo should be written.
     * @param flags Flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(fullName)
        dest.writeString(logoUrl)
        // Booleans are written as 1 or 0, and the reading constructor treats any nonzero int as
        // true.
        dest.writeInt(if (netBankingAvailable) 1 else 0)
        dest.writeString(themeColor)
        dest.writeInt(if (health) 1 else 0)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Creator for the [BankInfo] Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(parcel)
        }

        /**
         * Elements stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
