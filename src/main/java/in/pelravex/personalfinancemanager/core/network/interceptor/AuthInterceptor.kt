/*
 * Resends a request once with a bearer token when the server answers 401. When needed, it first
 * fetches a fresh token through the auth-free token service and stores it in the account
 * preferences. Other responses pass through unchanged.
 */
package `in`.pelravex.personalfinancemanager.core.network.interceptor

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor : Interceptor {
    private val debug = false

    /**
     * Returns the token only when the response body's status is OK, and stores it first; an I/O
     * failure, a missing service or a missing body yields null.
     */
    private fun fetchToken(): String? {
        val token =
            RetrofitProvider.serviceSeven?.getToken().run {
                return@run try {
                    this?.execute()?.body()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    null
                }
            }
        return if (token?.status.equals("OK")) {
            val tokenStr = token?.token
            if (debug) {
                val message = "Fetched token: $tokenStr"
            }
            AppServices.getAccountPref()?.setRiskAccessToken(tokenStr)
            tokenStr
        } else {
            null
        }
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorization = request.header("Authorization")
        var response = chain.proceed(request)
        if (debug) {
            val message = "Authorization $authorization"
        }
        if (response.code() == 401) {
            // Locking on the interceptor stops concurrent 401s from fetching tokens at the same
            // time. Requests that wait find the refreshed stored token, which their old header
            // lacks, and reuse it without fetching again.
            synchronized(this) {
                var token = AppServices.getAccountPref()?.getRiskAccessToken()
                // A new token is fetched only if the failed request already used the stored one
                if (token == null || authorization == null || authorization.contains(token)) {
                    token = fetchToken()
                }
                val updatedRequest = response.request().newBuilder().apply {
                    if (token != null) {
                        header("Authorization", "Bearer $token")
                    }
                }
                // The 401 response is closed before proceeding again so its connection is freed.
                // If no token was obtained, the request is resent with its original header.
                response.close()
                response = chain.proceed(updatedRequest.build())
            }
        }
        return response
    }
}
