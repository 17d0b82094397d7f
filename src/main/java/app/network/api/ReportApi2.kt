/*
 * Feedback endpoints that take IncorrectDataRequest and MissingTransactionRequest bodies. Both
 * return an unexecuted Call<Any>, so nothing is sent until the caller executes or enqueues it, and
 * the reply has no typed model.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReportApi2 {

    /**
     * Headers default per call. With no account preferences, the null x-api-key header is omitted
     * and Authorization becomes the literal text Bearer null.
     */
    @POST("report/feedback")
    fun incorrectData(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }",
        @Body request: IncorrectDataRequest
    ): Call<Any>

    @POST("report/missing_transactions")
    fun missingTransactions(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") accessToken: String = "Bearer ${
            AppServices.getAccountPref()?.getRiskAccessToken()
        }",
        @Body request: MissingTransactionRequest
    ): Call<Any>

}
