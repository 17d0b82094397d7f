/*
 * Runs a bank statement upload as a background WorkManager job. The companion enqueues one unique,
 * network-constrained request that carries the bank name, password and content URI as input Data.
 * doWork reads these values back and passes them, with the app's external downloads path and a
 * content resolver, to the repository's uploadFile. It then turns the returned Resource into
 * output Data. Whenever doWork completes, the work succeeds, and repository errors and fraud flags
 * reach observers only through the error key in the output.
 */
package `in`.pelravex.bankconnect.worker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.resource.ResourceMapper
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.Status2
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.response.UploadFileResponse
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadStatementRepository
import java.util.concurrent.TimeUnit

internal class UploadStatementWorker(
    private val context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {

    /**
     * The output holds only the error key, and a null message is stored as null under that key.
     */
    private fun buildErrorData(errorMsg: String?): Data {
        val builder = Data.Builder()
        builder.put("key-data-error-response-upload-doc", errorMsg)
        return builder.build()
    }

    /**
     * These keys must match the ones buildInputData writes. Password may be null, but a blank or
     * missing bank name or URI throws before any upload begins.
     */
    private fun readInput(): UploadData {
        val bankName = inputData.getString("key-data-bank-name")
        if (DEBUG)
            Log.d("UploadStmntWorker", "Bank Name: $bankName")

        val password = inputData.getString("key-data-password")
        if (DEBUG)
            // Logs only whether a password was given, never its text.
            Log.d("UploadStmntWorker", "File Password: ${if (password == null) null else "****"}")

        val uriAsString = inputData.getString("key-data-content-uri")
        if (DEBUG)
            Log.d("UploadStmntWorker", "Content Uri: $uriAsString")

        if (bankName.isNullOrBlank())
            throw RuntimeException("Bank Name is Null or Bank")
        if (uriAsString.isNullOrBlank())
            throw RuntimeException("Content Uri is Null or Bank")

        val contentUri = Uri.parse(uriAsString)

        return UploadData(bankName, password, contentUri)
    }

    /**
     * LOADING produces empty Data, so an observer finds neither the success keys nor the error
     * key.
     */
    private fun buildLoadingData(): Data {
        return Data.Builder().build()
    }

    /**
     * Both success keys are always written: a null response or null fields give an empty array and
     * an empty entity id.
     */
    private fun buildSuccessData(response: UploadFileResponse?): Data {
        val months = response?.months
        val entityId = response?.entityId
        val builder = Data.Builder()
        builder.put(
            "key-data-success-response-upload-doc",
            months?.toTypedArray() ?: emptyArray<String>()
        )
        builder.put("key-data-success-entity-id", entityId ?: "")
        return builder.build()
    }

    // A statement flagged as fraudulent is reported as an error
    private fun buildResponseData(response: UploadFileResponse?): Data {
        return if (response?.isFraud == true) buildErrorData(context.getString(R.string.error_response_upload_doc))
        else buildSuccessData(response)
    }

    /**
     * The when covers every Status2 case shown, so each resource maps to exactly one kind of
     * output.
     */
    private fun buildOutputData(resource: Resource<UploadFileResponse>): Data {
        if (DEBUG)
            Log.d("UploadStmntWorker", "Upload Response Status: ${resource.status}")
        return when (resource.status) {
            Status2.SUCCESS -> buildResponseData(resource.data)
            Status2.ERROR -> buildErrorData(resource.message)
            Status2.LOADING -> buildLoadingData()
        }
    }

    override suspend fun doWork(): Result {
        val inputData = readInput()

        // getExternalFilesDir can return null when external storage is unavailable, and the empty
        // string below is passed instead.
        val rootDownloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        // A null password is sent as an empty string.
        val response = uploadStatement(
            rootDownloadPath ?: "",
            inputData.bankName,
            inputData.password ?: "",
            context.contentResolver,
            inputData.uri
        )

        // Reported as success even when the resource is an error, so callers must inspect the
        // output keys.
        return Result.success(buildOutputData(response))
    }

    private suspend fun uploadStatement(
        downloadPath: String,
        bankName: String,
        password: String,
        contentResolver: ContentResolver,
        uri: Uri
    ): Resource<UploadFileResponse> {
        // Each run builds a new repository with a fresh mapper and preferences.
        val uploadStatementRepository =
            UploadStatementRepository(ResourceMapper(), BankConnectPref(context))
        return uploadStatementRepository.uploadFile(
            downloadPath,
            bankName,
            password,
            contentResolver,
            uri
        )
    }

    companion object Enqueuer {
        /**
         * Gates every log call in the worker, including the ones in instance methods.
         */
        private const val DEBUG = false

        /**
         * The work waits until any connected network is available.
         */
        private fun buildConstraints(): Constraints {
            val builder = Constraints.Builder()
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
            return builder.build()
        }

        private fun buildInputData(bankName: String, password: String, contentUri: Uri?): Data {
            val dataBuilder = Data.Builder()
            dataBuilder.put("key-data-bank-name", bankName)
            dataBuilder.put("key-data-password", password)
            dataBuilder.put("key-data-content-uri", contentUri?.toString())
            return dataBuilder.build()
        }

        /**
         * The tag lets callers observe or cancel the job by tag. Retries back off exponentially
         * from one minute, and the first run waits at least one second.
         */
        private fun buildWorkRequest(data: Data): OneTimeWorkRequest {
            val workRequestBuilder = OneTimeWorkRequestBuilder<UploadStatementWorker>()
            workRequestBuilder.addTag("bank-connect-work-tag-upload-statement")
            workRequestBuilder.setInputData(data)
            workRequestBuilder.setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.MINUTES
            )
            workRequestBuilder.setConstraints(buildConstraints())
            workRequestBuilder.setInitialDelay(1L, TimeUnit.SECONDS)
            return workRequestBuilder.build()
        }

        /**
         * REPLACE cancels any pending or running upload under the same unique name, so only the
         * latest request survives. A null contentUri is stored as null and later makes readInput
         * throw.
         */
        fun enqueue(context: Context, bankName: String, password: String, contentUri: Uri?) {
            val inputData = buildInputData(bankName, password, contentUri)
            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniqueWork(
                "bank-connect-work-name-upload-statement",
                ExistingWorkPolicy.REPLACE,
                buildWorkRequest(inputData)
            )
        }
    }
}
