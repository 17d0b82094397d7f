/*
 * Runs as a WorkManager coroutine job that reads an upload type, file path and document id from
 * its input data. It then asks the loan repository to process the type and path. A success result
 * carries the returned media id under mediaId, and a failure result carries the error message
 * under error_message.
 */
package `in`.pelravex.lending.loan.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.loan.g.LoanRepository
import `in`.pelravex.lending.loan.di.LoanComponentHolder
import javax.inject.Inject

internal class PelraVexImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {
        private const val mediaIdKey = "mediaId"
        private const val errorMessageKey = "error_message"
    }

    @Inject
    internal lateinit var repo: LoanRepository

    init {
        // Injection happens during construction, so repo is set before WorkManager calls doWork.
        LoanComponentHolder.getComponent().injectImageUploaderWork(this)
    }

    private fun createErrorData(message: String?): Data {
        // The message may be null, and the key is then stored with no usable value.
        return Data.Builder()
            .putString(errorMessageKey, message)
            .build()
    }

    private fun createMediaIdData(mediaId: String): Data {
        return Data.Builder()
            .putString(mediaIdKey, mediaId)
            .build()
    }

    override suspend fun doWork(): Result {
        val type = inputData.getString("type")
        val path = inputData.getString("path")
        val documentId = inputData.getString("documentId")
        // This defaults to 0 when the input has no direction entry.
        val direction = inputData.getInt("direction", 0)

        // The upload needs a type, a file path and a document id.
        if (type.isNullOrEmpty() || path.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            // A failure here has no output data, so callers cannot tell it apart from a repository
            // failure except by the missing error_message.
            return Result.failure()
        }

        // After the null-or-empty check above, type and path are smart-cast to non-null Strings.
        when (val result = repo.fetchLoanDetails(type, path)) {
            is DataResult.Success -> {
                val mediaId = result.data
                val data = createMediaIdData(mediaId.mediaId)
                return Result.success(data)
            }
            is DataResult.Failure -> {
                return Result.failure(createErrorData(result.error.message))
            }
            is DataResult.Progress -> {}
        }

        // This line is reached only after a Progress result, and it reports success with no
        // mediaId in the output.
        return Result.success()
    }
}
