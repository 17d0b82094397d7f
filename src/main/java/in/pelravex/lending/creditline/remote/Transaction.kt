/*
 * Holds one transaction with its installments, parsed by Gson and parcelable. The parcel layout
 * nests the installments: amount, createdAt, the Emi count, each Emi's own fields, then txnID and
 * txnStatus. The reader must therefore consume every Emi before it reads the last two strings.
 */
package `in`.pelravex.lending.creditline.remote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Transaction(
    @SerializedName("amount") @Expose val amount: Double,

    @SerializedName("createdAt") @Expose val createdAt: String,

    @SerializedName("emis") @Expose val emis: List<Emi>,

    @SerializedName("txnID") @Expose val txnID: String,

    @SerializedName("txnStatus") @Expose val txnStatus: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(createdAt)
        // The count precedes the Emi records so createFromParcel can tell where they end and where
        // txnID begins.
        parcel.writeInt(emis.size)
        emis.forEach { itemEmi -> itemEmi.writeToParcel(parcel, 0) }
        parcel.writeString(txnID)
        parcel.writeString(txnStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            val amount = parcel.readDouble()
            val createdAt = parcel.readString()!!
            // Reads exactly the written number of Emi records. For example, a count of 3 gives
            // three Emi reads, and 0 skips the loop, leaving the next read at txnID.
            var size = parcel.readInt()
            val emis = ArrayList<Emi>(size)
            while (size != 0) {
                emis.add(Emi.CREATOR.createFromParcel(parcel))
                size--
            }
            val txnID = parcel.readString()!!
            val txnStatus = parcel.readString()!!
            return Transaction(amount, createdAt, emis, txnID, txnStatus)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
