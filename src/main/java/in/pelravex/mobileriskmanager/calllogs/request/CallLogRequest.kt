/*
 * Holds one aggregated call-log row: the call date and type, the total, minimum and maximum
 * durations, the call and unique-caller counts, the calls over three seconds, and mobile call
 * totals. Gson writes each field under its SerializedName key, so callCounts becomes callCount.
 */
package `in`.pelravex.mobileriskmanager.calllogs.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.pelravex.common.annotations.SkipSerialization

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
internal data class CallLogRequest(
    @SerializedName("callDate")
    val callDate: String?,

    @SerializedName("minCallDateTime")
    @SkipSerialization
    val callDateTime: Long,

    @SerializedName("callType")
    val type: Int?,

    @SerializedName("totalDuration")
    val totalDuration: Int?,

    @SerializedName("minDuration")
    val minDuration: Int?,

    @SerializedName("maxDuration")
    val maxDuration: Int?,

    @SerializedName("callCount")
    val callCounts: Int?,

    @SerializedName("unqCallerCount")
    val unqCallerCount: Int?,

    @SerializedName("callGt3SecondCount")
    val callGt3secondCount: Int?,

    @SerializedName("mobileCallCount")
    val cnt_mobile_calls: Int?,

    @SerializedName("totalMobileCallDuration")
    val totalMobileCallDuration: Int?,

    ) {

    /**
     * This is declared outside the constructor, so it is assigned after creation and is left out
     * of the generated equals, hashCode, copy and toString.
     */
    @SerializedName("hash")
    var hash : String? = null

}
