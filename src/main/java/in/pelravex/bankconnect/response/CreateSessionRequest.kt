package `in`.pelravex.bankconnect.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the request structure for creating a session.
 *
 * @property apiKey The API key used for authentication.
 * @property bankName The name of the bank for which the session is being created.
 * @property fromDate The start date for the session period, formatted as a string.
 * @property toDate The end date for the session period, formatted as a string.
 * @property linkId The unique identifier for the link associated with the session.
 * @property redirectUrl The redirect URL for the session.
 */
@Keep
data class CreateSessionRequest(
    @Expose @SerializedName("api_key") val apiKey: String,
    @Expose @SerializedName("bank_name") val bankName: String?,
    @Expose @SerializedName("from_date") val fromDate: String?,
    @Expose @SerializedName("to_date") val toDate: String?,
    @Expose @SerializedName("link_id") val linkId: String?,
    @Expose @SerializedName("redirect_url") val redirectUrl: String?
)
