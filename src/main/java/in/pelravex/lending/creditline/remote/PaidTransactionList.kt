/*
 * Wraps the transaction list from a JSON response and parcels it as a count followed by each
 * Transaction written in turn.
 */
package `in`.pelravex.lending.creditline.remote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaidTransactionList(
    @SerializedName("transactions") val transactions: List<Transaction>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many Transaction records follow.
        parcel.writeInt(transactions.size)
        transactions.forEach { item -> item.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaidTransactionList> {
        override fun createFromParcel(parcel: Parcel): PaidTransactionList {
            var size = parcel.readInt()
            val transactions = ArrayList<Transaction>(size)
            // The loop reads exactly the written count. For example, a size of 2 gives two
            // Transaction reads, and an empty list writes 0 and reads back an empty list.
            while (size != 0) {
                transactions.add(Transaction.CREATOR.createFromParcel(parcel))
                size--
            }
            return PaidTransactionList(transactions)
        }

        override fun newArray(size: Int): Array<PaidTransactionList?> {
            return arrayOfNulls(size)
        }
    }
}
