/*
 * Gson model for one bank entry, holding its ID, icon and name as strings under JSON keys of the
 * same names.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankData(
    @Expose
    @SerializedName("bankID") val bankID: String,
    @Expose
    @SerializedName("bankIcon") val bankIcon: String,
    @Expose
    @SerializedName("bankName") val bankName: String
)
