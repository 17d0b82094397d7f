/*
 * Parses a single boolean, smartMatch, from JSON, and @Keep stops shrinking from removing the
 * class.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PanVerificationResponse(

	@Expose
	@SerializedName("smartMatch")
	val smartMatch: Boolean
)
