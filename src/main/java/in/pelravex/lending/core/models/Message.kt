/*
 * Gson model wrapping a single message text read from the JSON key msg.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @Expose
    @SerializedName("msg")
    val msg: String
)
