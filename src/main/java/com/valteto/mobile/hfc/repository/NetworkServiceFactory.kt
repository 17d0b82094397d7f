/*
 * Builds NetworkCalls clients: an OkHttp client with 180-second connect, write and read timeouts
 * and a logging interceptor, wrapped in Retrofit with Jackson conversion and an RxJava2 call
 * adapter. Each getNetworkService call builds a new client and Retrofit instance, and nothing is
 * cached.
 */
package com.valteto.mobile.hfc.repository

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

abstract class NetworkServiceFactory {

    companion object {

        private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                    .connectTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                    .readTimeout(ApiConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)

            return builder
        }

        fun getNetworkService(url: String, clientId: String): NetworkCalls {
            val logging = HttpLoggingInterceptor()
            // Level NONE logs nothing; raise it to BODY to see requests and responses.
            logging.level = HttpLoggingInterceptor.Level.NONE
            val builder: OkHttpClient.Builder = getOkHttpClientBuilder()
            builder.addInterceptor(logging)
            val httpClient = builder.build()
            // baseUrl throws IllegalArgumentException unless the URL path ends with a slash. The
            // callback executor applies only to enqueued Call results, because Singles from
            // RxJava2CallAdapterFactory.create() run synchronously on the subscribing thread.
            val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    // results on the main thread, as on a device (another JVM hands them to the network thread)
                    .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

            return retrofit.create(NetworkCalls::class.java)
        }
    }

}
