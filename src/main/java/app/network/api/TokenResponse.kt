/*
 * Gson model for the login reply; both fields stay null when the reply omits them.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("token")
    var token: String? = null
)
