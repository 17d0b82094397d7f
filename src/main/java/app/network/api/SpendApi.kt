/*
 * Transaction endpoints: create, update and recategorize are suspend calls returning
 * BaseResponse2, while getSpends returns a Call for paged reads. The x-api-key and Authorization
 * defaults are evaluated at each call from account preferences, so a token stored between calls is
 * picked up without passing it explicitly.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import net.sydalor.BaseResponse2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpendApi {

    @POST("transactions/create")
    suspend fun createSpend(
        @Body spend: TransactionRequest,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }"
    ): BaseResponse2

    @POST("transactions/update")
    suspend fun updateSpend(
        @Body spend: TransactionRequest,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }"
    ): BaseResponse2

    /**
     * This read is a POST with query parameters plus a default SpendRequest body. num_records caps
     * each page at 200 unless overridden, and paging through results means repeating the call with
     * another page_number.
     */
    @POST("data/transactions")
    fun getSpends(
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("page_number") page: Int,
        @Query("source") source: String,
        @Query("num_records") limit: Int = 200,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }",
        @Body spend: SpendRequest = SpendRequest()
    ): Call<PagedResponse<Spend>>

    /**
     * Applies one category name to every transaction hash in the request's list in a single call.
     */
    @POST("report/multiple_manual_categorization")
    suspend fun updateCategorySpend(
        @Body spend: TransactionCategoryRequest,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }"
    ): BaseResponse2

}
