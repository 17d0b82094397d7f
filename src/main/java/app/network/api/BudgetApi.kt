/*
 * Two suspending POST endpoints: updateBudget sends a BudgetEntity, and getBudget returns budgets
 * as a list. Both send user_hash as a header rather than in a body, along with the API key and
 * bearer token. All three values are read from account preferences on every call, and Retrofit
 * leaves out a header whose value is null.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import net.sydalor.BaseResponse2
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BudgetApi {

    @POST("budget/set")
    suspend fun updateBudget(
        @Body budget: BudgetEntity,
        @Header("user_hash") userHash: String? = AppServices.getAccountPref()?.getUserHash(),
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") authorizationToken: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): BaseResponse2

    @POST("budget/get")
    suspend fun getBudget(
        @Header("user_hash") userHash: String? = AppServices.getAccountPref()?.getUserHash(),
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") authorizationToken: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): List<BudgetEntity>

}
