/*
 * Declares the Retrofit call that posts a UserTokenRequest as the request body and emits either a
 * single PelravexUserTokenResponse or an error.
 */
package com.valteto.mobile.hfc.finboxnetworkcall

import com.valteto.mobile.hfc.models.request.UserTokenRequest
import com.valteto.mobile.hfc.models.response.PelravexUserTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PelravexNetworkCalls {

    @POST("GetUserTokenFromFinboxV2")
    fun fetchUserToken(@Body userTokenRequest: UserTokenRequest): Single<PelravexUserTokenResponse>
}
