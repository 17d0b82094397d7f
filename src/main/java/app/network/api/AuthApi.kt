/*
 * Retrofit endpoints for logging in and registering a push token. Each header and body default is
 * evaluated per call from the account preferences, so callers normally pass only the FCM request.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import net.sydalor.BaseResponse2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    /**
     * This is the only endpoint here with no Authorization header, and it builds a fresh
     * TokenRequest on every call.
     */
    @POST("auth/login")
    fun getToken(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Body tokenRequest: TokenRequest = TokenRequest()
    ): Call<TokenResponse>

    @POST("notifications/update_fcm")
    fun updateFcmToken(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }",
        @Body request: FcmTokenRequest
    ): Call<BaseResponse2>
}
