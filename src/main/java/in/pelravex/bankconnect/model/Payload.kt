package `in`.pelravex.bankconnect.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the payload of a net banking callback.
 *
 * @property linkId The link ID associated with the callback.
 * @property entityId The entity ID associated with the callback.
 * @property reason The reason code or description for the callback.
 */
@Keep
data class Payload(
    @SerializedName("linkId") val linkId: String,
    @SerializedName("entityId") val entityId: String,
    @SerializedName("reason") val reason: String
)
