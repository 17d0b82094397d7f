/*
 * POSTs to data/accounts for one page of accounts and returns a Call that the caller must execute
 * or enqueue. Page size defaults to 200, and the default body is a new AccountRequest carrying the
 * user hash.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountsApi {
    @POST("data/accounts")
    fun getAccounts(
        @Query("page_number") pageNumber: Int,
        @Query("source") source: String?,
        @Query("num_records") pageSize: Int = 200,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") bearerToken : String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}",
        @Body body: AccountRequest = AccountRequest()
    ): Call<PagedResponse<AccountEntity>>
}
