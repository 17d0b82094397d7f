/*
 * Holds sync flags and a sender list read from JSON, with each property bound to its key by
 * SerializedName.
 */
package `in`.pelravex.common.create.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SyncBehaviour(
    @SerializedName("backgroundRealTime")
    var backgroundRealTime: Boolean,
    @SerializedName("foregroundRealTime")
    var foregroundRealTime: Boolean,
    @SerializedName("sendAllSenders")
    var sendAllSenders: Boolean,
    @SerializedName("senderList")
    var senderList: ArrayList<String>
)
