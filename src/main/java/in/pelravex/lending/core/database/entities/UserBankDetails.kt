package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A bank account of the applicant (table user_bank_details).
 */
@Keep
data class UserBankDetails(
    @Expose @SerializedName("userBankDetailsID") val userBankDetailsID: String,
    @Expose @SerializedName("bankID") val bankID: String,
    @Expose @SerializedName("accountHolderName") val accountName: String?,
    @Expose @SerializedName("bankName") val bankName: String,
    @Expose @SerializedName("status") val status: Int,
    @Expose @SerializedName("accountNumber") val accountNumber: String,
    @Expose @SerializedName("ifscCode") val ifscCode: String
) {
    /** the account's verification state as the loan screens show it: 1 is verified */
    val statusMessage: String get() = if (status == 1) "Verified" else "Verification pending"

    val statusColor: Int get() = if (status == 1) 0xFF2E7D32.toInt() else 0xFFEF6C00.toInt()
}
