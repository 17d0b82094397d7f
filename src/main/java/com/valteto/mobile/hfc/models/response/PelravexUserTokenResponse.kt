/*
 * Models the JSON reply of the user token call: a head with status fields and a body with token,
 * lead and eligibility data.
 */
package com.valteto.mobile.hfc.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valteto.mobile.hfc.utils.PelraVexConstant

/**
 * Gson builds this through the no-argument constructor, so the initializers supply the value of
 * any key the JSON lacks.
 */
class PelravexUserTokenResponse {
    @SerializedName("head")
    @Expose
    val head: Head? = Head()

    @SerializedName("body")
    @Expose
    val body: Body? = Body()

    class Body {
        @SerializedName("token")
        @Expose
        val token: String? = null

        // Key matching is case-sensitive: LeadID, Description and ResponseCode keep their
        // capitals, unlike the other keys.
        @SerializedName("LeadID")
        @Expose
        var leadID: String? = null

        @SerializedName("message")
        @Expose
        val message: String? = null

        // Stays false when the reply has no isEligible key.
        @SerializedName("isEligible")
        @Expose
        val isEligible = false

        @SerializedName("eligibleAmount")
        @Expose
        val eligibleAmount: Int? = null
    }

    /**
     * Besides the reply fields, Head carries request-style defaults for source, request code, app
     * name, version, OS and key; the key is read from PelraVexConstant.userApiKey each time a Head
     * is created.
     */
    class Head {
        @SerializedName("source")
        @Expose
        var source: String? = "PELRAVEX"

        @SerializedName("Description")
        @Expose
        val description: String? = ""

        @SerializedName("requestCode")
        @Expose
        var requestCode: String? = "FUTFFRS01"


        @SerializedName("ResponseCode")
        @Expose
        val responseCode: Int? = null

        @SerializedName("status")
        @Expose
        val status: String? = null

        @SerializedName("success_user_status")
        @Expose
        val success_user_status: String? = null

        @SerializedName("status_description")
        @Expose
        val status_description: String? = null

        @SerializedName("appName")
        @Expose
        val appName = "PELRAVEX"

        @SerializedName("appVer")
        @Expose
        val appVer = "4.6"

        @SerializedName("key")
        @Expose
        val key = PelraVexConstant.userApiKey

        @SerializedName("osName")
        @Expose
        val osName = "Android"

    }
}
