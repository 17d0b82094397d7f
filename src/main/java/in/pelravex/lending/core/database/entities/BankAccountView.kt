/*
 * Gson model pairing a user's bank details with a nullable bank icon string, read from the
 * userBankDetails and bankIcon JSON keys.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankAccountView(
    @Expose
    @SerializedName("userBankDetails") val userBankDetails: UserBankDetails,
    @Expose
    @SerializedName("bankIcon") val bankIcon: String?
)
