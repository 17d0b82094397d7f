/*
 * Returns an unexecuted Call for the category configuration; both headers default to stored
 * credentials read when getCategories is invoked.
 */
package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface CategoriesApi {
    @GET("conf/categories")
    fun getCategories(
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") bearerToken: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): Call<CategoryResponse>

}
