package `in`.pelravex.bankconnect.apis

import `in`.pelravex.bankconnect.prefs.BankConnectPref
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

// AuthInterceptor class for adding the api key to the header of the request
internal class AuthInterceptor(private val bankConnectPref: BankConnectPref) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks OkHttp's calling thread until the stored key is read.
        return runBlocking {
            val builder = chain.request().newBuilder()
            val apiKey = RetrofitProvider.fetchApiKey(bankConnectPref)
            // addHeader appends and does not replace any existing x-api-key header.
            val request = builder.addHeader("x-api-key", apiKey).build()
            chain.proceed(request)
        }

    }
}
