/*
 * Request sent by fetchUserToken, built from a new Body and a pre-filled Head.
 */
package com.valteto.mobile.hfc.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserTokenRequest {

    @SerializedName("body")
    @Expose
    val body = Body()

    @SerializedName("head")
    @Expose
    val head = Head()
}
