package `in`.pelravex.mobileriskmanager

import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.mobileriskmanager.devicematch.DeviceMatch
import `in`.pelravex.mobileriskmanager.sync.RiskSyncWorker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The risk SDK's entry: creates the user on the risk server (its access token is kept in the
 * common account preferences) and schedules the periodic sync of the device's risk data. The
 * SDK's context is the one given to CommonInitProvider.initLibrary.
 */
class PelraVex {

    interface PelraVexAuthCallback {
        fun onSuccess(accessToken: String)

        fun onError(errorCode: Int)
    }

    private var syncFrequency: Long = TimeUnit.HOURS.toSeconds(12)
    private var deviceMatch: DeviceMatch? = null

    /** How often the sync runs, in seconds. */
    fun setSyncFrequency(seconds: Long) {
        syncFrequency = seconds
    }

    fun setDeviceMatch(deviceMatch: DeviceMatch) {
        this.deviceMatch = deviceMatch
    }

    /**
     * Schedules the periodic sync; a later call replaces the schedule and its device match.
     */
    fun startPeriodicSync() {
        val input = Data.Builder()
            .putString(RiskSyncWorker.KEY_NAME, deviceMatch?.name)
            .putString(RiskSyncWorker.KEY_EMAIL, deviceMatch?.email)
            .putString(RiskSyncWorker.KEY_PHONE, deviceMatch?.phone)
            .build()
        val request = PeriodicWorkRequest.Builder(RiskSyncWorker::class.java, syncFrequency, TimeUnit.SECONDS)
            .setInputData(input)
            .build()
        WorkManager.getInstance(CommonInitProvider.mContext)
            .enqueueUniquePeriodicWork(RiskSyncWorker.WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    companion object {
        /** Reported to onError when the risk server cannot be reached. */
        const val ERROR_NO_INTERNET = 7671

        internal val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build()

        internal fun baseUrl(): String = System.getProperty("risk.auth.url", "https://auth.api.example/v3/")

        /**
         * Asks the risk server for the customer's access token; the callback runs on the main
         * thread.
         */
        @JvmStatic
        fun createUser(apiKey: String, customerId: String, callback: PelraVexAuthCallback) {
            val main = Handler(Looper.getMainLooper())
            val body = JsonObject().apply { addProperty("customerId", customerId) }
            val request = Request.Builder()
                .url(baseUrl() + "user/create")
                .header("x-api-key", apiKey)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { callback.onError(ERROR_NO_INTERNET) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val token = try {
                        val text = response.body()?.string()
                        if (response.isSuccessful && text != null)
                            JsonParser.parseString(text).asJsonObject.get("token")?.asString else null
                    } catch (e: Exception) {
                        null
                    }
                    if (token == null) {
                        main.post { callback.onError(response.code()) }
                        return
                    }
                    AccountPref(CommonInitProvider.mContext).apply {
                        saveApiKey(apiKey)
                        saveUsername(customerId)
                        saveAccessToken(token)
                    }
                    main.post { callback.onSuccess(token) }
                }
            })
        }
    }
}
