/*
 * Holds a title and description pair read from JSON under Gson's serialized names.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HeaderField(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("desc")
    @Expose
    val desc: String
)
