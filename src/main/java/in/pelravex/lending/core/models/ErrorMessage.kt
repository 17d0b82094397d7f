/*
 * Gson model of an error reply holding an error text and a boolean status flag.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorMessage(
    @Expose
    @SerializedName("error")
    val error: String, @Expose
    @SerializedName("status")
    val status: Boolean
)
