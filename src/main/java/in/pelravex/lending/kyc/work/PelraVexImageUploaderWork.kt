/*
 * Runs as a WorkManager coroutine job that uploads one document image. The job reads "type",
 * "path", "documentId" and an optional "direction" from its input Data. It copies the file with
 * saveToInternalStorage and passes the copy's path to repo.fetchEkycState. On success it stores
 * the returned media id through one of two repository calls and returns that id in its output
 * Data. The repo is injected in init, so it is set before doWork runs.
 */
package `in`.pelravex.lending.kyc.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.utils.saveToInternalStorage
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.repository.KycRepository
import javax.inject.Inject

/**
 * Copies the document image to internal storage, uploads it and records the returned media id.
 */
class PelraVexImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    @Inject
    lateinit var repo: KycRepository

    init {
        // The lateinit repo must be injected before doWork uses it; otherwise reading it throws
        // UninitializedPropertyAccessException.
        ComponentHolder.getComponent().injectImageUploaderWork(this)
    }

    override suspend fun doWork(): Result {
        val type = inputData.getString("type")
        // A missing direction reads as 0, which takes the saveKycData (front) branch.
        val direction = inputData.getInt("direction", 0)
        val path = inputData.getString("path")
        val docId = inputData.getString("documentId")
        // A null or empty value in any of the three strings fails the job with no output data,
        // before any file copy or network call.
        if (type.isNullOrEmpty() || path.isNullOrEmpty() || docId.isNullOrEmpty()) {
            return Result.failure()
        }
        val imgFile = applicationContext.saveToInternalStorage(path, type)
        val response = repo.fetchEkycState(
            type,
            imgFile.path,
        )
        return when (response) {
            is DataResult.Success -> {
                val mediaId = response.data.mediaId
                // Only direction 1 (the back side) calls saveKycLocal; every other value stores a
                // front through saveKycData.
                if (direction == 1) {
                    repo.saveKycLocal(mediaId, docId, type)
                } else {
                    repo.saveKycData(mediaId, docId, type)
                }
                return Result.success(
                    createSuccessData(response.data.mediaId)
                )
            }
            is DataResult.Failure -> {
                // The output stores the message under "error_message". If the message is null, the
                // key holds null.
                Result.failure(
                    createFailureData(
                        response.error.message
                    )
                )
            }
            else -> {
                // Any other result type counts as success but with empty output, so no media id is
                // saved or returned.
                Result.success()
            }
        }
    }

    private fun createSuccessData(mediaId: String): Data {
        val builder = Data.Builder()
        builder.putString(mediaIdKey, mediaId)
        return builder.build()
    }

    private fun createFailureData(errorMessage: String?): Data {
        val builder = Data.Builder()
        builder.putString(errorMessageKey, errorMessage)
        return builder.build()
    }

    companion object {
        private const val mediaIdKey = "mediaId"
        private const val errorMessageKey = "error_message"
        /**
         * This lets callers read the output key while the constant stays private; the error key
         * has no such accessor.
         */
        fun getMediaIdKey() = mediaIdKey
    }
}
