package `in`.pelravex.bankconnect.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the response structure from the bank list API.
 *
 * @property banks List of available banks returned in the API response.
 */
@Keep
data class BankListResponse(
    @Expose @SerializedName("banks") val banks: List<BankInfo>
)
