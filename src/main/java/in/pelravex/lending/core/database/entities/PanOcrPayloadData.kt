/*
 * Carries PAN OCR results as Gson reads them: a type string plus name, father, dob and panNo, each
 * held as a ConfValue. Every field is a nullable var defaulting to null, so keys missing from the
 * JSON stay null.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import `in`.pelravex.lending.core.models.ConfValue

@Keep
data class PanOcrPayloadData(
    @Expose
    @SerializedName(value = "type")
    var type: String? = null,
    @Expose
    @SerializedName(value = "name")
    var name: ConfValue? = null,
    @Expose
    @SerializedName(value = "father")
    var father: ConfValue? = null,
    @Expose
    @SerializedName(value = "dob")
    var dob: ConfValue? = null,
    @Expose
    @SerializedName(value = "panNo")
    var panNo: ConfValue? = null
)
