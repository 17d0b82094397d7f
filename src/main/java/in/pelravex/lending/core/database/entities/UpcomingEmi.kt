/*
 * Describes one upcoming EMI read from JSON and derives display text from it: an ordinal
 * instalment label, a formatted amount, and the due date's month, day and full date. Unlike
 * RepayDetails, every field here is non-null, so the getters need no null handling. Each getter is
 * recomputed on every read.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.toAmountString

@Keep
data class UpcomingEmi(
    @Expose
    @SerializedName("amount")
    val amount: Int,
    @Expose
    @SerializedName("dueDate")
    val dueDate: String,
    @Expose
    @SerializedName("installmentNum")
    val installmentNum: Int
) {
    /**
     * Instalments 1 to 3 get st, nd and rd, and every other number takes th.
     */
    val tenureText: String
        get() = when (installmentNum) {
            1 -> {
                "1st Instalment"
            }
            2 -> {
                "2nd Instalment"
            }
            3 -> {
                "3rd Instalment"
            }
            else -> {
                "${installmentNum}th Instalment"
            }
        }

    val amountString: String
        get() = amount.toAmountString()

    val monthString: String
        get() = dueDate.getDateStringFromTime("MMM")

    val dateString: String
        get() = dueDate.getDateStringFromTime("dd")

    val formatDateString: String
        get() = dueDate.getDateStringFromTime("dd MMM yyyy")
}
