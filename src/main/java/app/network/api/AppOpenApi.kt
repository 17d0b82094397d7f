/*
 * Suspending POST that reports an app-open event. Every default, the body included, is evaluated
 * per call, so each request carries the current timestamp and the credentials stored at that
 * moment.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import net.sydalor.BaseResponse2
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AppOpenApi {

    @POST("events/app-open")
    suspend fun appOpen(
        @Body body: AppOpenBody = AppOpenBody(),
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") bearerToken: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): BaseResponse2
}
