package `in`.pelravex.bankconnect.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents data received from a net banking callback.
 *
 * @property payload The payload containing details from the callback.
 * @property status The status returned in the callback.
 * @property type The type of operation the callback corresponds to.
 */
@Keep
data class NetBankingCallbackData(
    @SerializedName("payload") val payload: Payload,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String
)
