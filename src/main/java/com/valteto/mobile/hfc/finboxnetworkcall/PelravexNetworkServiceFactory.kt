package com.valteto.mobile.hfc.finboxnetworkcall

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.valteto.mobile.hfc.repository.ApiConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the client of the lending user-token call (its models carry Gson names). */
abstract class PelravexNetworkServiceFactory {

    companion object {
        fun getClient(baseUrl: String, clientId: String): PelravexNetworkCalls {
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PelravexNetworkCalls::class.java)
        }
    }
}
