package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The applicant as the lending server knows them (`v1/user/getUserData`). gender takes the PAN
 * form's codes: 0 female, 1 male, 2 other, -1 not given.
 */
@Keep
data class UserDetails(
    @SerializedName("name") val name: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("email") val email: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("bureauScores") val bureauScores: List<BureauScore>
) {
    val genderString: String
        get() = when (gender) {
            0 -> "Female"
            1 -> "Male"
            2 -> "Other"
            else -> ""
        }
}
