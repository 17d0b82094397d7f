/*
 * Login body for AuthApi.getToken. Every field defaults from account preferences when the object
 * is built, and salt calls generateRequestToken once per TokenRequest instance.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class TokenRequest(

    @Expose
    @SerializedName("username")
    val username: String? = AppServices.getAccountPref()?.getUsername(),

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash(),

    @Expose
    @SerializedName("salt")
    val salt: String? = AppServices.getAccountPref()?.generateRequestToken()
)
