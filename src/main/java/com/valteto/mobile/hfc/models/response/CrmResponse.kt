/*
 * Wraps a CRM reply in Head and Body from models.request, each created non-null by default.
 */
package com.valteto.mobile.hfc.models.response

import com.google.gson.annotations.SerializedName
import com.valteto.mobile.hfc.models.request.Body
import com.valteto.mobile.hfc.models.request.Head

class CrmResponse {

    @SerializedName("Head")
    val head: Head? = Head()

    @SerializedName("Body")
    val body: Body? = Body()
}
