/*
 * Gson model for an OCR result. Extracted fields such as name, parents, date or year of birth,
 * address, phone, pin and aadhaar are ConfValue, while type and qr are plain strings. Every field
 * is nullable and defaults to null, so keys missing from the JSON stay null. @Keep keeps the class
 * and its names intact under code shrinking.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.models.ConfValue

@Keep
data class AddressOcrPayloadData(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("name")
    var name: ConfValue? = null,
    @Expose
    @SerializedName("father")
    var father: ConfValue? = null,
    @Expose
    @SerializedName("mother")
    var mother: ConfValue? = null,
    @Expose
    @SerializedName("dob")
    var dob: ConfValue? = null,
    @Expose
    @SerializedName("yob")
    var yob: ConfValue? = null,
    @Expose
    @SerializedName("address")
    var address: ConfValue? = null,
    @Expose
    @SerializedName("husband")
    var husband: ConfValue? = null,
    @Expose
    @SerializedName("qr")
    var qr: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: ConfValue? = null,
    @Expose
    @SerializedName("pin")
    var pin: ConfValue? = null,
    @Expose
    @SerializedName("aadhaar")
    var aadhaar: ConfValue? = null
)
