/*
 * Carries the video KYC session URL that Gson reads from the "videoKycURL" JSON key.
 */
package `in`.pelravex.lending.videokyc.network

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
internal data class VideoKycUrlResponse(
    @Expose
    @SerializedName(value = "videoKycURL")
    val videoKycURL: String,
)
