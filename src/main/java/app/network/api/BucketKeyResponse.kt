/*
 * Gson result holding a URL list, which stays null when the key is absent.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BucketKeyResponse(
    @Expose
    @SerializedName("urls")
    var urlList: List<String>?= null
)
