/*
 * Models one form input that Gson reads from JSON: its label, placeholder, options, data and input
 * types, error text, key list and a nested ValidationParams.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Field(
    @SerializedName("dataType")
    @Expose
    val dataType: String,
    @SerializedName("errorText")
    @Expose
    val errorText: String,
    @SerializedName("inputType")
    @Expose
    val inputType: String,
    @SerializedName("key")
    @Expose
    val key: List<String>,
    @SerializedName("label")
    @Expose
    val label: String,
    @SerializedName("options")
    @Expose
    val options: List<String>,
    @SerializedName("placeholder")
    @Expose
    val placeholder: String,
    @SerializedName("validation")
    @Expose
    val validation: ValidationParams,
    @SerializedName("fieldValue")
    @Expose
    var fieldValue: String? = null,
) {}
