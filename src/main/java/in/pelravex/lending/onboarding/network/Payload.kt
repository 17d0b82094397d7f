/*
 * One submitted answer that pairs a question ID with the chosen answer's ID and text, mapped by
 * Gson.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Payload(

	@SerializedName("answerID")
	val answerID: String,

	@SerializedName("questionID")
	val questionID: String,

	@SerializedName("answerText")
	val answerText: String
)
