/*
 * Gson body asking for required_urls URLs under a caller-chosen request_id; the user hash defaults
 * from account preferences at construction.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class BucketKeyRequest(
    @Expose
    @SerializedName("request_id")
    private val requestId: String,
    @Expose
    @SerializedName("required_urls")
    private val requiredUrlCount: Int,
    @Expose
    @SerializedName("user_hash")
    private val userHash: String? = AppServices.getAccountPref()?.getUserHash(),
)
