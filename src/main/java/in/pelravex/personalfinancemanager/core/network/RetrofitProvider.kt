/*
 * Holds one shared Gson, lazily cached Retrofit instances and the API services created from them.
 * Every service except the token one uses a client with the auth interceptor, and the token
 * service uses a separate client without it. Both Retrofit builders wrap Gson in an encrypting
 * converter whose key comes from the native library or, failing that, a system property. The order
 * of declarations matters because the services are created while the object initializes.
 */
package `in`.pelravex.personalfinancemanager.core.network

import app.network.api.AccountApi
import app.network.api.AccountsApi
import app.network.api.AppOpenApi
import app.network.api.AuthApi
import app.network.api.BudgetApi
import app.network.api.CategoriesApi
import app.network.api.NotificationApi
import app.network.api.ReportApi
import app.network.api.SpendApi
import net.torranor.ApiConfig
import crash.upload.CrashUploadApi
import com.google.gson.GsonBuilder
import `in`.pelravex.common.network.converters.EncryptConverterFactory
import `in`.pelravex.personalfinancemanager.core.network.interceptor.AuthInterceptor
import `in`.pelravex.personalfinancemanager.core.network.interceptor.HeaderInterceptor
import `in`.pelravex.personalfinancemanager.core.network.interceptor.RetryInterceptor2
import `in`.pelravex.personalfinancemanager.core.pref.AccountPref
import `in`.pelravex.personalfinancemanager.core.utils.getBase64Decode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    private val tag = AccountPref::class.java.simpleName

    /**
     * Only fields marked with Gson's Expose annotation are serialized or read.
     */
    val gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    private val debug = false

    // The library load is attempted a second time before giving up
    private val nativeLoaded: Boolean = try {
        System.loadLibrary("pfm-core-lib")
        true
    } catch (exception: UnsatisfiedLinkError) {
        if (debug) {
            val message = "Unsatisfied Link Error: ${exception.message}"
        }
        try {
            System.loadLibrary("pfm-core-lib")
            true
        } catch (exception: UnsatisfiedLinkError) {
            if (debug) {
                val message = "Unsatisfied Link Error: ${exception.message}"
            }
            false
        }
    }
    /**
     * Native method backed by the loaded library; getEncryptKey calls it only when nativeLoaded is
     * true.
     */
    private external fun getSecret(): String

    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    /**
     * These services are created while the object initializes, so gson and nativeLoaded must stay
     * declared above them; otherwise getRetrofit would read them before they are set. After the
     * first call stores the Retrofit, later calls reuse it.
     */
    val serviceOne: BudgetApi? = getRetrofit()?.create(BudgetApi::class.java)
    val serviceTwo: SpendApi? = getRetrofit()?.create(SpendApi::class.java)

    val serviceThree: AccountsApi? = getRetrofit()?.create(AccountsApi::class.java)
    val serviceFour: app.network.api.ReportApi2? = getRetrofit()?.create(app.network.api.ReportApi2::class.java)
    val serviceFive: CategoriesApi? = getRetrofit()?.create(CategoriesApi::class.java)
    val serviceSix: AccountApi? = getRetrofit()?.create(AccountApi::class.java)

    /**
     * AuthInterceptor calls this service while it handles a 401, so it must come from the
     * auth-free Retrofit, or the token request would recurse into the interceptor.
     */
    val serviceSeven: AuthApi? = getRetrofitWithoutAuth()?.create(AuthApi::class.java)
    val serviceEight: ReportApi? = getRetrofit()?.create(ReportApi::class.java)

    val serviceNine: NotificationApi? = getRetrofit()?.create(NotificationApi::class.java)
    val serviceTen: AppOpenApi? = getRetrofit()?.create(AppOpenApi::class.java)
    val serviceEleven: CrashUploadApi? = getRetrofit()?.create(CrashUploadApi::class.java)

    private var retrofit: Retrofit? = null
    private var retrofitWithoutAuth: Retrofit? = null


    /**
     * Interceptors run in the order added: headers first, then auth, then retry. The retries
     * therefore sit inside the auth step, and each request that AuthInterceptor proceeds with gets
     * its own retries. Both timeouts are 29 seconds.
     */
    private fun buildClient(noAuth: Boolean = false): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addInterceptor(HeaderInterceptor())

        if (!noAuth) {
            okHttpClient.addInterceptor(AuthInterceptor())
        }

        okHttpClient.addInterceptor(RetryInterceptor2())
        okHttpClient.connectTimeout(29, TimeUnit.SECONDS)
        okHttpClient.readTimeout(29, TimeUnit.SECONDS)

        return okHttpClient.build()
    }


    /**
     * Synchronized so that concurrent first callers build only one instance; later calls return
     * the cached one.
     */
    @Synchronized
    private fun getRetrofit(): Retrofit? {
        return retrofit ?: Retrofit.Builder()
            .addConverterFactory(
                EncryptConverterFactory.create(gson, getEncryptKey() ?: "")
            )
            .baseUrl(ApiConfig.BASE_URL)
            .client(buildClient())
            .build().also {
                retrofit = it
            }
    }

    // Used for the token endpoint, so it must not go through the auth interceptor
    @Synchronized
    private fun getRetrofitWithoutAuth(): Retrofit? {
        return retrofitWithoutAuth ?: Retrofit.Builder()
            .addConverterFactory(
                EncryptConverterFactory.create(gson, getEncryptKey() ?: "")
            )
            .baseUrl(ApiConfig.BASE_URL)
            .client(buildClient(true))
            .build().also {
                retrofitWithoutAuth = it
            }
    }

    @Synchronized
    private fun getEncryptKey(): String? {
        if (nativeLoaded) {
            // The native secret is held Base64 encoded and is decoded here before use.
            return getSecret().getBase64Decode()
        }
        // without the native library (absent off the device) the key comes from a setting
        return System.getProperty("pfm.secret")
    }

}
