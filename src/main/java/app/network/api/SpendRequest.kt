/*
 * Default body for SpendApi.getSpends: the user hash, read from account preferences at
 * construction, and a version field that is 1 unless the caller sets another.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class SpendRequest(

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash(),

    @Expose
    @Suppress("unused")
    @SerializedName("version")
    val version: Int = 1

)
