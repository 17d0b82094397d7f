/*
 * Gson body for the app-open event: the user hash from account preferences, and opened_at as epoch
 * milliseconds taken when the object is built.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class AppOpenBody(
    @Expose
    @SerializedName("user_hash")
    private val userHash: String? = AppServices.getAccountPref()?.getUserHash(),
    @Expose
    @SerializedName("opened_at")
    private val openedTime: Long = System.currentTimeMillis()
)
