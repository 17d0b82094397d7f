package `in`.pelravex.mobileriskmanager.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.mobileriskmanager.PelraVex
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.UUID

/**
 * The periodic sync of the risk SDK: sends the device-match batch (the applicant's name, e-mail
 * and phone) to the risk server with the user's access token. A failed send is retried by
 * WorkManager.
 */
class RiskSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val account = AccountPref(applicationContext)
        val token = account.accessToken ?: return Result.failure()
        val match = JsonObject().apply {
            addProperty("name", inputData.getString(KEY_NAME))
            addProperty("email", inputData.getString(KEY_EMAIL))
            addProperty("phone", inputData.getString(KEY_PHONE))
            addProperty("time", System.currentTimeMillis())
        }
        val batch = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("username", account.username)
            add("batch", JsonArray().apply { add(match) })
        }
        val request = Request.Builder()
            .url(PelraVex.baseUrl() + "datasource/individual/device_match")
            .header("Authorization", "Bearer $token")
            .post(RequestBody.create(MediaType.parse("application/json"), batch.toString()))
            .build()
        return try {
            PelraVex.client.newCall(request).execute().use { if (it.isSuccessful) Result.success() else Result.retry() }
        } catch (e: IOException) {
            Result.retry()
        }
    }

    companion object {
        const val WORK_NAME = "pelravex-risk-periodic-sync"
        const val KEY_NAME = "device-match-name"
        const val KEY_EMAIL = "device-match-email"
        const val KEY_PHONE = "device-match-phone"
    }
}
