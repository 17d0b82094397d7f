/*
 * Background job that copies a file into internal storage and uploads it as a document of the
 * given type. Callers put the type and source path under KEY_TYPE and KEY_PATH. A successful
 * upload puts the returned media id in the output under getMediaIdKey(). A failed upload puts the
 * error message in the output.
 */
package `in`.pelravex.lending.enach.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.utils.saveToInternalStorage
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.network.MediaId
import javax.inject.Inject

class PelraVexImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    @Inject
    lateinit var repo: EnachRepository

    init {
        NachComponentHolder.getNachComponent().injectImageUploaderWork(this)
    }

    override suspend fun doWork(): Result {
        // The work fails with no output data, before any copy is made, if either the type or the
        // path is missing or empty.
        return inputData.getString(KEY_TYPE)?.takeIf { it.isNotEmpty() }?.let { type ->
            inputData.getString(KEY_PATH)?.takeIf { it.isNotEmpty() }?.let { path ->
                val file = applicationContext.saveToInternalStorage(path, type)
                // This return exits doWork directly, so the trailing elvis failures apply only
                // when a key is absent or empty.
                return when (val res = repo.await { uploadDocument(type, file.path, it) }) {
                    is DataResult.Success -> {
                        Result.success(createSuccessData((res.data as MediaId).mediaId))
                    }
                    is DataResult.Failure -> Result.failure(createFailureData(res.error.message))
                    else -> {
                        // Any other result variant still ends the work as a success, but with
                        // empty output data.
                        Result.success()
                    }
                }
            } ?: Result.failure()
        } ?: Result.failure()
    }

    private fun createFailureData(message: String?): Data {
        return Data.Builder().putString(KEY_ERROR_MESSAGE, message).build()
    }

    private fun createSuccessData(mediaId: String): Data {
        return Data.Builder().putString(KEY_MEDIA_ID, mediaId).build()
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_PATH = "path"
        private const val KEY_ERROR_MESSAGE = "error_message"

        private const val KEY_MEDIA_ID = "mediaId"
        /**
         * Gives observers the private output key, so they can read the media id from the finished
         * work's output.
         */
        fun getMediaIdKey() = KEY_MEDIA_ID

    }

}
