/*
 * Carries the rule nested in a Field: whether input is required, a rule type with string
 * parameters, and an error text separate from the Field's own.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ValidationParams(
    @SerializedName("required")
    @Expose
    val required: Boolean,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("params")
    @Expose
    val params: List<String>,
    @SerializedName("errorText")
    @Expose
    val errorText: String
)
