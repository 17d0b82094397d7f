/*
 * reportFaultyTransactions posts a BucketKeyRequest and gets back URLs. uploadToUrl PUTs a raw
 * body to a URL given through @Url, which replaces the base URL when it is absolute.
 */
package app.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ReportApi {

    @POST("report/faulty-transactions")
    fun reportFaultyTransactions(
        @Body body: BucketKeyRequest
    ): Call<BucketKeyResponse>

    @PUT
    fun uploadToUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

}
