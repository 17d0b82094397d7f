/*
 * Holds one installment of a loan, parsed by Gson through the SerializedName keys, and can be
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the eight fields in the same order and with the same types. The two derived properties
 * map the status string to a display label and a color resource.
 */
package `in`.pelravex.lending.creditline.remote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.pelravex.lending.core.R

@Keep
data class Emi(
    @SerializedName("amount") val amount: Double,

    @SerializedName("dueDate") val dueDate: String,

    @SerializedName("installmentNum") val installmentNum: Int,

    @SerializedName("lateCharge") val lateCharge: Int,

    @SerializedName("loanPaymentID") val loanPaymentID: String,

    @SerializedName("paidDate") val paidDate: String,

    @SerializedName("status") val status: String,

    @SerializedName("totalPayable") val totalPayable: Double
) : Parcelable {

    /**
     * This field order is the parcel layout. createFromParcel reads in exactly this order, so
     * adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(dueDate)
        parcel.writeInt(installmentNum)
        parcel.writeInt(lateCharge)
        parcel.writeString(loanPaymentID)
        parcel.writeString(paidDate)
        parcel.writeString(status)
        parcel.writeDouble(totalPayable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the exact status "OVERDUE" gives the overdue label. Any other value, including
     * "CONFIRMED", shows "DUE ON".
     */
    val paymentText: String
        get() = when (status) {
            "OVERDUE" -> "OVERDUE"
            else -> "DUE ON"
        }

    /**
     * Returns a color resource id, not a color value, so callers must resolve it. "CONFIRMED"
     * gives the primary color, "OVERDUE" gives the overdue color, and any other string gives the
     * primary text color.
     */
    val statusTextColor: Int
        get() = when (status) {
            "CONFIRMED" -> R.color.pelravexColorPrimary
            "OVERDUE" -> R.color.overdueTextColor
            else -> R.color.primaryTextColor
        }

    companion object CREATOR : Parcelable.Creator<Emi> {
        override fun createFromParcel(parcel: Parcel): Emi {
            // Reads must match writeToParcel's sequence: a double, a string, two ints, three
            // strings, then a double.
            return Emi(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Emi?> {
            return arrayOfNulls(size)
        }
    }
}
