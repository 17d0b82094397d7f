/*
 * Describes one loan repayment instalment read from JSON and derives display values from it: an
 * ordinal label, formatted amounts, due-date parts, a status label and colour resource, and
 * whether payment is allowed. Each derived value is a getter that is recomputed on every read, so
 * the overdue checks compare dueDate with the current time at that moment. Status codes 2 and 3
 * fix the label and colour directly, and any other status falls back to the due date. Only status
 * 1 enables payment.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import `in`.pelravex.lending.core.R
import `in`.pelravex.lending.core.utils.getDate
import `in`.pelravex.lending.core.utils.getDateStringFromTime
import `in`.pelravex.lending.core.utils.toAmountString

import java.util.Date

@Keep
data class RepayDetails(
    @Expose
    @SerializedName("loanPaymentID")
    val loanPaymentID: String,
    @Expose
    @SerializedName("amount")
    val amount: Double?,
    @Expose
    @SerializedName("dueDate")
    val dueDate: String?,
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("lateCharge")
    val lateCharge: Double?,
    @Expose
    @SerializedName("amountReceived")
    val amountReceived: Double?,
    @Expose
    @SerializedName("installmentNum")
    val installmentNum: Int?
) {
    /**
     * Numbers 1 to 3 get their own suffix, and any other value is printed with th, so 4 gives 4th
     * Instalment.
     */
    val tenureText: String
        get() = when (installmentNum) {
            1 -> "1st Instalment"
            2 -> "2nd Instalment"
            3 -> "3rd Instalment"
            else -> "${installmentNum}th Instalment"
        }

    /**
     * A null amount gives the text null, because toString is called on the null result.
     */
    val amountString: String
        get() = amount?.toAmountString().toString()

    val monthString: String?
        get() = dueDate?.getDateStringFromTime("MMM")

    val dateString: String?
        get() = dueDate?.getDateStringFromTime("dd")

    val formatDateString: String?
        get() = dueDate?.getDateStringFromTime("dd MMM yyyy")

    val paymentText: String
        get() {
            return when (status) {
                2 -> {
                    "PAID"
                }
                3 -> {
                    "PENDING"
                }
                else -> {
                    // Any status other than 2 or 3 needs a non-null dueDate that getDate can
                    // parse; a due date earlier than now reads OVERDUE.
                    if (dueDate?.getDate()!! < Date()) {
                        "OVERDUE"
                    } else {
                        "DUE ON"
                    }
                }
            }
        }

    val statusTextColor: Int
        get() {
            val red = R.color.pelravexColorPrimary
            val textColor = R.color.primaryTextColor
            val orange = R.color.overdueTextColor
            val blue = R.color.warningTextColor
            return when (status) {
                2 -> {
                    red
                }
                3 -> {
                    blue
                }
                else -> {
                    // This follows the same rule as paymentText, so the label and colour agree: a
                    // past due date picks the overdue colour.
                    val paymentDate: Date = dueDate?.getDate()!!
                    if (paymentDate < Date()) {
                        orange
                    } else {
                        textColor
                    }
                }
            }
        }

    val statusBackground: Boolean
        get() {
            val paymentDate: Date = dueDate?.getDate()!!
            return paymentDate < Date()
        }

    /**
     * Both amount and lateCharge must be non-null; for example, 1000.0 plus 50.0 formats the sum
     * 1050.0.
     */
    val totalAmount: String
        get() = (amount!! + lateCharge!!).toAmountString()

    val paidAmountString: String
        get() = amountReceived?.toAmountString().toString()

    val allowPayment: Boolean
        get() {
            return when (status) {
                1 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

}
