/*
 * Groups Field entries under a section name and description; Gson fills the fields list from the
 * JSON array in order.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("fields")
    @Expose
    val fields: List<Field>,
    @SerializedName("section")
    @Expose
    val section: String,
    @SerializedName("sectionDesc")
    @Expose
    val sectionDesc: String
)
