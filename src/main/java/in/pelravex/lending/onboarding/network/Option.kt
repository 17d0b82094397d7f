/*
 * One answer choice with a fixed ID and display text that stays mutable after parsing.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Option(

	@SerializedName("answerID")
	val answerID: String,

	@SerializedName("answerText")
	var answerText: String
)
