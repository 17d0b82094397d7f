/*
 * Gson model for the head of a UserTokenRequest. The status and response fields have private
 * setters and are filled only from JSON. The key, OS name, app name, version, request code and
 * source all have fixed defaults, so a new Head is ready to send without further setup.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.SerializedName
import com.valteto.mobile.hfc.utils.PelraVexConstant

class Head {

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("status_description")
    var status_description: String? = null
        private set

    @SerializedName("success_user_status")
    var success_user_status: String? = null
        private set

    @SerializedName("ResponseCode")
    var responseCode: Int? = null
        private set

    @SerializedName("Description")
    val description: String = ""

    /**
     * The key is read from PelraVexConstant each time a Head is constructed.
     */
    @SerializedName("key")
    val key: String = PelraVexConstant.userApiKey

    @SerializedName("osName")
    val osName: String = "Android"

    @SerializedName("appName")
    val appName: String = "Acme Credit Client"

    @SerializedName("appVer")
    val appVer: String = "4.6"

    @SerializedName("requestCode")
    var requestCode: String? = "FUTFFRS01"

    @SerializedName("source")
    var source: String? = "PELRAVEX"
}
