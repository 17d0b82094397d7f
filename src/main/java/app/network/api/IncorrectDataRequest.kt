/*
 * Gson body for ReportApi2.incorrectData, carrying a request id, an error code and an optional
 * comment. The user hash is read from account preferences when the object is built.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class IncorrectDataRequest(

    @Expose
    @SerializedName("request_id")
    val requestId: String,

    @Expose
    @SerializedName("err_code")
    val errorCode: String,

    @Expose
    @SerializedName("comment")
    val comment: String?,

    @Expose
    @SerializedName("hash")
    val id: String? = null,

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash()

)
