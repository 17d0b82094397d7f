package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One credit bureau's score of the applicant; date is yyyy-MM-dd.
 */
@Keep
data class BureauScore(
    @SerializedName("name") val name: String,
    @SerializedName("score") val score: Int,
    @SerializedName("riskProfile") val riskProfile: String,
    @SerializedName("date") val date: String
)
