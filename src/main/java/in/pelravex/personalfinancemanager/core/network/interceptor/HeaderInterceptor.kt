/*
 * Adds a fixed sdk_version_name header to every request and, when the account preferences supply a
 * build signature, a hash header carrying it.
 */
package `in`.pelravex.personalfinancemanager.core.network.interceptor

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()
        val request =
            origRequest.newBuilder().header("sdk_version_name", "8.35.0").apply {
                // If AppServices has no account pref or no signature, the request goes out without
                // the hash header.
                val buildSignature = AppServices.getAccountPref()?.buildSignature()
                if (buildSignature != null) {
                    header("hash", buildSignature)
                }
            }.build()
        return chain.proceed(request)
    }
}
