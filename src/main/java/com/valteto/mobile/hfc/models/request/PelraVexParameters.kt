/*
 * Gson model for the lead details in a CrmSaveRequest, where every field defaults to an empty
 * string so Gson writes "" for unset fields instead of omitting them.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.SerializedName

class PelraVexParameters {

    @SerializedName("LeadSource")
    var leadSource: String? = ""

    @SerializedName("LastName")
    var lastName: String? = ""

    @SerializedName("LeadStatus")
    var leadStatus: String? = ""

    @SerializedName("FirstName")
    var firstName: String? = ""

    @SerializedName("LeadProduct")
    var leadProduct: String? = ""

    @SerializedName("Mobile")
    var mobile: String? = ""

}
