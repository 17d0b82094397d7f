/*
 * Lazily builds one shared Retrofit client with a lenient Gson converter and an OkHttp client
 * whose interceptor adds the API key read from preferences, then hands that same instance to every
 * caller. Only the BankConnectPref passed on the first successful call is bound into the client,
 * and later arguments are ignored. fetchApiKey suspends until the preference flow emits.
 */
package `in`.pelravex.bankconnect.apis

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitProvider {

    @Volatile
    private var retrofit: Retrofit? = null

    /*
    * Get the Retrofit object
    */

    fun getRetrofit(bankConnectPref: BankConnectPref): Retrofit {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads that both saw null from building two
        // clients.
        return retrofit ?: synchronized(this) {
            if (retrofit != null) return@synchronized retrofit!!

            retrofit = createRetrofit(bankConnectPref)
            retrofit ?: throw RuntimeException("Retrofit instance is not created")
        }
    }

    /*
    * Create the Retrofit object
    */
    private fun createRetrofit(bankConnectPref: BankConnectPref): Retrofit {
        // The base URL can be overridden through the bankconnect.base.url system property;
        // otherwise the built-in default is used.
        return Retrofit.Builder().baseUrl(System.getProperty("bankconnect.base.url", "https://portal.example"))
            .client(createOkHttpClient(bankConnectPref))
            .addConverterFactory(createConverterFactory())
            .build()
    }

    /*
    * Create the ConverterFactory
    */
    private fun createConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create(createGson())
    }

    /*
    * Create the Gson object
    */
    private fun createGson(): Gson {
        return GsonBuilder().setLenient().create()
    }

    /*
    * Create the OkHttpClient with AuthInterceptor
    */
    private fun createOkHttpClient(bankConnectPref: BankConnectPref): OkHttpClient {
        // Read and connect timeouts are 90 seconds each, and every request passes through
        // AuthInterceptor, which adds the x-api-key header.
        return OkHttpClient.Builder()
            .readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(90, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(bankConnectPref))
            .build()
    }

    /*
    * Fetch the API key from the bankConnectPref
    */

    internal suspend fun fetchApiKey(bankConnectPref: BankConnectPref): String {
        val apiKeyFlow = bankConnectPref.apiKeyFlow
        // first() returns the first value the flow emits and then stops collecting.
        val apiKey = apiKeyFlow.first()
        return apiKey
    }
}
