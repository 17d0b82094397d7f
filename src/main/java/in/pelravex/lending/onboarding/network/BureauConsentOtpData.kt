/*
 * Holds a single mobile number, which Gson maps to and from the JSON key mobile.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BureauConsentOtpData(

	@Expose
	@SerializedName("mobile")
	val mobile: String
)
