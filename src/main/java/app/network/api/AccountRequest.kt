/*
 * Gson body with user_hash and version keys; the hash is read from account preferences at
 * construction, and version defaults to 1.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class AccountRequest(
    @Expose
    @SerializedName("user_hash")
    private val userHash: String? = AppServices.getAccountPref()?.getUserHash(),
    @Expose
    @SerializedName("version")
    private val version: Int = 1
)
