/*
 * Gson body that sends an FCM token with the user hash and a salt. Both come from account
 * preferences, and generateRequestToken() runs anew for each object built.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class FcmTokenRequest(
    @Expose
    @SerializedName("fcm_token")
    private val token: String,
    @Expose
    @SerializedName("user_hash")
    private val userHash: String? = AppServices.getAccountPref()?.getUserHash(),
    @Expose
    @SerializedName("salt")
    private val salt: String? = AppServices.getAccountPref()?.generateRequestToken()
)
