/*
 * Suspending GET for the account configuration list. Both headers are read from account
 * preferences on each call, and Retrofit leaves out a header whose value is null.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import retrofit2.http.GET
import retrofit2.http.Header

interface AccountApi {
    @GET("conf/accounts")
    suspend fun getAbcn(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") authorizationToken: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): List<AbcnEntity>
}
