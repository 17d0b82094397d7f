/*
 * Gson model carrying the user ID sent when requesting a CRM token.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.SerializedName

class CrmUserTokenRequest {

    @SerializedName("UserID")
    var userID: String? = "YOUR_CRM_USER_ID"
}
