/*
 * Gson model pairing an optional total amount with a non-null type string, both read from exposed
 * JSON fields.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TotalSpend(

    @Expose
    @SerializedName("amount")
    val amount: Double?,

    @Expose
    @SerializedName("type")
    val type: String

)
