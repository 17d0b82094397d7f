/*
 * Gson model of one stepper entry's description, state and title.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stepper(
    @SerializedName("description") val description: String,
    @SerializedName("state") val state: String,
    @SerializedName("title") val title: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var amount : Double = -1.0
}
