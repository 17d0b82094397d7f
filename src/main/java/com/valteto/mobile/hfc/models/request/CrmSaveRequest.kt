/*
 * Gson model for a CRM save call, carrying lead parameters, an object name and a token.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.SerializedName

class CrmSaveRequest {


    @SerializedName("Parameters")
    var parameters: PelraVexParameters? = null


    @SerializedName("ObjectName")
    var objectName: String? = ""

    @SerializedName("Token")
    var token: String? = ""
}
