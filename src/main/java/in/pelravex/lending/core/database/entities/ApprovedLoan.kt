/*
 * Gson model of an approved loan offer, with getters that format its figures as display strings.
 * Deductions carry a leading "- ".
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.roundDecimal
import `in`.pelravex.lending.core.utils.toAmountString
import kotlin.math.roundToInt

@Keep
data class ApprovedLoan(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("amount")
    val amount: Double,
    @Expose
    @SerializedName("interest")
    val interest: Float,
    @Expose
    @SerializedName("tenure")
    val tenure: Int,
    @Expose
    @SerializedName("processing_fee")
    val processFee: Float,
    @Expose
    @SerializedName("advance_emi_amount")
    val advanceEMIAmount: Float,
    @Expose
    @SerializedName("gst")
    val gst: Float,
    @Expose
    @SerializedName("lenderName")
    val lenderName: String?,
    @Expose
    @SerializedName("emi_details")
    val emiDetailsEntity: List<EmiDetailsEntity>
) {
    val processFeeString: String get() = "- " + processFee.toAmountString()

    /**
     * Net payout is the amount minus the fee, the GST on the fee and the advance EMI, rounded to
     * an int, with gst read as a percent. For example, amount 10000, fee 500, gst 18 and advance
     * 1000 give 10000 - 500 - 90 - 1000 = 8410.
     */
    val totalString: String
        get() = (amount - processFee - processFee * gst * 0.01 - advanceEMIAmount).roundToInt().toAmountString()

    val advanceEMIAmountString: String
        get() = "- " + advanceEMIAmount.toAmountString()

    /**
     * Sums the amount of every EMI row, so an empty list gives zero.
     */
    val totalEmiString: String
        get() = emiDetailsEntity.sumOf { it.amount }.toAmountString()

    val gstString: String get() = "- " + (processFee * gst * 0.01).toAmountString()

    /**
     * Rounds to two decimal places and wraps the figure in <b> tags for HTML rendering.
     */
    val interestString: String get() = "Interest: <b>${interest.roundDecimal(2)}% per month</b>"

    val tenureString: String get() = "Tenure: <b>$tenure months</b>"

    val amountString: String get() = amount.toAmountString()
}
