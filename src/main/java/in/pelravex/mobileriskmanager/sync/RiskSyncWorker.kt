package `in`.pelravex.mobileriskmanager.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import `in`.pelravex.common.model.request.BatchRequest
import `in`.pelravex.common.network.BaseResponseCallback
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.mobileriskmanager.common.network.ApiHelper
import `in`.pelravex.mobileriskmanager.permission.PermissionsData
import java.util.UUID

/**
 * The periodic sync of the risk SDK: sends the permissions that changed since the last sync
 * (PermissionsData), then the device-match batch (the applicant's name, e-mail and phone), through
 * ApiHelper with the user's access token. A device-match batch the server did not take is retried
 * by WorkManager.
 */
class RiskSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val account = AccountPref(applicationContext)
        if (account.accessToken == null) return Result.failure()
        PermissionsData(applicationContext).run()
        val match = JsonObject().apply {
            addProperty("name", inputData.getString(KEY_NAME))
            addProperty("email", inputData.getString(KEY_EMAIL))
            addProperty("phone", inputData.getString(KEY_PHONE))
            addProperty("time", System.currentTimeMillis())
        }
        val batch = BatchRequest<JsonObject>().apply {
            setId(UUID.randomUUID().toString())
            setUsername(account.username)
            setBatchArray(listOf(match))
        }
        var result = Result.retry()
        ApiHelper.instance.sendBatch("datasource/individual/device_match", batch, "Device Match", object : BaseResponseCallback() {
            override fun onSuccess() {
                result = Result.success()
            }
        })
        return result
    }

    companion object {
        const val WORK_NAME = "pelravex-risk-periodic-sync"
        const val KEY_NAME = "device-match-name"
        const val KEY_EMAIL = "device-match-email"
        const val KEY_PHONE = "device-match-phone"
    }
}
