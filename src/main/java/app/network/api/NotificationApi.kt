/*
 * Records that a notification appeared. As a suspend Retrofit call, shown returns the parsed
 * BaseResponse2 directly and throws on a failed HTTP status; both headers default to account
 * preference values read at call time.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import net.sydalor.BaseResponse2
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationApi {

    @POST("notifications/record")
    suspend fun shown(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }",
        @Body notification: NotificationRequest
    ): BaseResponse2

}
