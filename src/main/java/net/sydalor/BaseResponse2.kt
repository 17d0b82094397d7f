/*
 * Gson model holding a response's status and message; each stays null when absent.
 */
package net.sydalor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse2 {

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

}
