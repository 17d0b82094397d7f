package `in`.pelravex.bankconnect.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the response structure from the session creation API.
 *
 * @property redirectUrl The URL to redirect the user for further bank interaction.
 */
@Keep
data class CreateSessionResponse(
    @Expose @SerializedName("redirect_url") val redirectUrl: String
)
