package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.api.DataResult

/**
 * The lending server's envelope: {"status": true, "data": …} on success, {"status": false,
 * "error": "…"} when the server refuses the call (the same shape as [ErrorMessage]).
 */
@Keep
data class BaseResponse<T : Any>(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: T?,
    @SerializedName("error") val error: String?
) {
    fun mapToResult(): DataResult<T> =
        if (status && data != null) DataResult.success(data)
        else DataResult.failure(Exception(error ?: "Something went wrong please try again later."))
}
