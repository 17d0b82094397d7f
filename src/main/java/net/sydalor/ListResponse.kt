/*
 * Extends the status and message envelope with a request id and a Gson-mapped data list of T.
 */
package net.sydalor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ListResponse<T> : BaseResponse2() {

    @Expose
    @SerializedName("request_id")
    private val requestId: String? = null

    @Expose
    @SerializedName("data")
    val data: List<T>? = null

}
