package app.network.api

import `in`.pelravex.personalfinancemanager.core.init.AppServices.AppContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface CategoriesApi {
    /**
     * Returns a Call, so the caller picks execute or enqueue; credentials default from accountPref
     * per call.
     */
    @GET("conf/categories")
    fun getCategories(
        @Header("x-api-key") apiKey: String? = AppContainer.accountPref?.apiKey,
        @Header("Authorization") bearerToken: String = "Bearer ${AppContainer.accountPref?.riskAccessToken}"
    ): Call<CategoryResponse>

}
