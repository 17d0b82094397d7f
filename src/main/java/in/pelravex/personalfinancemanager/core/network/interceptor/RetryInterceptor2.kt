/*
 * Resends a request whose network response is missing or is a server error, up to two extra times,
 * and returns the last response.
 */
package `in`.pelravex.personalfinancemanager.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RetryInterceptor2: Interceptor {

    private val debug = false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Retries only when there is no network response or it is a server error
        val networkCode = response.networkResponse()?.code()
        // For example, a 404 from the network is returned at once, while a 503 leads to at most
        // three attempts in total, stopping early at the first successful one.
        if (networkCode != null && networkCode < 500) {
            return response
        }
        var count = 0
        while (!response.isSuccessful && count < 2) {
            if (debug) {
                val message = "${request.url()} is not successful count - $count"
            }
            count++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
