/*
 * One JSON question with its hint, optional flag, answer options and type, plus a selection that
 * is set locally.
 */
package `in`.pelravex.lending.onboarding.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Question(

	@SerializedName("hint")
	val hint: String,

	@SerializedName("optional")
	val optional: Boolean,

	@SerializedName("options")
	val options: List<`in`.pelravex.lending.onboarding.network.Option>,

	@SerializedName("question")
	val question: String,

	@SerializedName("questionID")
	val questionID: String,

	@SerializedName("type")
	val type: String
) {
	/**
	 * As a body property, it is left out of the data class's equals, hashCode and copy, and it
	 * stays null until a choice is set.
	 */
	var selectedID: String? = null
}
