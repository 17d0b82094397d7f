/*
 * Holds one SMS message whose fields Gson maps to the serialized names given, with sender, body
 * and time all nullable.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmsContent(
    @Expose
    @SerializedName("senderaddress")
    val sender: String?,
    @Expose @SerializedName("smsbody") val smsBody: String?,
    @Expose @SerializedName("timeinmilis") val timeInMillis: Long?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and the generated component
     * functions ignore it.
     */
    var checked = false
    override fun toString() = "SmsContent(sender=$sender, body=$smsBody, time=$timeInMillis)"
}
