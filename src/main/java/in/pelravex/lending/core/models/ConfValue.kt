package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A value read from a document by OCR, with the reader's confidence in it.
 */
@Keep
data class ConfValue(
    @SerializedName("value") val value: String?,
    @SerializedName("conf") val conf: Double?
)
