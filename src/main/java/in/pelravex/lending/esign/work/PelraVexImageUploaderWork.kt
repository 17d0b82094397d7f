/*
 * Checks the sign status of one document as a background job and reports the outcome as work
 * output. doWork validates three input keys, passes type and path to the repository, and maps its
 * result to WorkManager success or failure, attaching the media id or the error message.
 */
package `in`.pelravex.lending.esign.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.esign.h.SignComponentProvider
import `in`.pelravex.lending.esign.datamanager.PelraVexSignRepository
import javax.inject.Inject

class PelraVexImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {
        private const val KEY_MEDIA_ID = "mediaId"
        private const val KEY_ERROR_MESSAGE = "error_message"
    }

    @Inject
    lateinit var repo: PelraVexSignRepository

    init {
        SignComponentProvider.getComponent().injectImageUploaderWork(this)
    }

    private fun createErrorData(message: String?): Data {
        return Data.Builder()
            .putString(KEY_ERROR_MESSAGE, message)
            .build()
    }

    private fun createMediaIdData(mediaId: String): Data {
        return Data.Builder()
            .putString(KEY_MEDIA_ID, mediaId)
            .build()
    }

    override suspend fun doWork(): Result {
        val type = inputData.getString("type")
        val path = inputData.getString("path")
        val documentId = inputData.getString("documentId")
        val direction = inputData.getInt("direction", 0)

        // A missing or empty type, path or documentId fails at once with no output data;
        // documentId is only checked here and is not passed on.
        if (type.isNullOrEmpty() || path.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            return Result.failure()
        }
        return when (val result = repo.fetchSignStatus(type, path)) {
            is DataResult.Success -> {
                Result.success(createMediaIdData(result.data.mediaId))
            }
            is DataResult.Failure -> {
                Result.failure(createErrorData(result.error.message))
            }
            else -> {
                Result.success()
            }
        }
    }
}
