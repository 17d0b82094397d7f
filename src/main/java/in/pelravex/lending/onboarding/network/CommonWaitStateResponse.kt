/*
 * Gson-mapped response that carries a single status string read from the JSON key status.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommonWaitStateResponse(

	@Expose
	@SerializedName("status")
	val status: String
)
