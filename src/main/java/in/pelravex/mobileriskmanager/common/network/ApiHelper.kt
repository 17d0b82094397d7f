package `in`.pelravex.mobileriskmanager.common.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.common.model.request.BatchRequest
import `in`.pelravex.common.model.response.StatusMessageResponse
import `in`.pelravex.common.network.BaseResponseCallback
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.common.utils.SkipExclusionStrategy
import `in`.pelravex.logger.Logger
import `in`.pelravex.mobileriskmanager.PelraVex
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * Sends the risk SDK's batches to the risk server (PelraVex.baseUrl) with the user's access token,
 * on the calling thread (the periodic sync's worker): onSuccess when the server answers status
 * "OK", onFail when it answers another status, onError when the batch could not be delivered.
 */
class ApiHelper private constructor() {

    private val logger: Logger = Logger.getLogger(ApiHelper::class.java.simpleName)

    private val gson = GsonBuilder()
        .addSerializationExclusionStrategy(SkipExclusionStrategy())
        .create()

    fun <T> sendBatch(path: String, batchRequest: BatchRequest<T>, name: String, callback: BaseResponseCallback) {
        val request = Request.Builder()
            .url(PelraVex.baseUrl() + path)
            .header("Authorization", "Bearer " + AccountPref(CommonInitProvider.mContext).accessToken)
            .post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(batchRequest)))
            .build()
        try {
            PelraVex.client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    logger.error("$name Error Code", response.code().toString())
                    callback.onError()
                    return
                }
                val status = try {
                    gson.fromJson(response.body()?.string(), StatusMessageResponse::class.java)
                } catch (e: JsonParseException) {
                    logger.error("$name Parse Message", e.message.toString())
                    null
                }
                if (status?.status == "OK") {
                    callback.onSuccess()
                } else {
                    logger.error("$name Status", status?.status.toString())
                    callback.onFail()
                }
            }
        } catch (e: IOException) {
            logger.error("$name Failure Message", e.message.toString())
            callback.onError()
        }
    }

    companion object {
        val instance = ApiHelper()
    }
}
