/*
 * Gson model for the body of a UserTokenRequest, where the caller sets mobile number, product and
 * lead ID. The fields with private setters can be filled only by Gson when it reads JSON.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Body {

    @SerializedName("MobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("Product")
    @Expose
    var product: String? = null

    @SerializedName("LeadID")
    @Expose
    var leadID: String? = null

    @SerializedName("eligibleAmount")
    @Expose
    var eligibleAmount: Int? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    /**
     * Stays false when the field is absent from the JSON.
     */
    @SerializedName("isEligible")
    @Expose
    var isEligible: Boolean = false
        private set

    @SerializedName("Token")
    @Expose
    var token: String? = null
        private set
}
