package `in`.pelravex.personalfinancemanager.core.crashes.alarm

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import crash.upload.CrashUploadApi
import crash.upload.BucketKeyRequest
import crash.upload.BucketKeyResponse
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [CoroutineWorker] responsible for uploading crash logs.
 *
 * Workflow:
 * 1. Retrieve crash file name & stacktrace from [Data].
 * 2. Request a pre-signed upload URL from the backend.
 * 3. Upload the crash log file to storage.
 * 4. Delete the local crash file after successful upload.
 *
 * Work is enqueued using [enqueueUpload].
 */
class CrashHandlerWork(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /** Enqueue a crash log upload request. */
    companion object {
        private const val TAG = "CrashHandlerWork"
        private const val DEBUG = false

        /**
         * Builds input [Data] containing stacktrace and file name.
         */
        private fun buildInputData(stackTrace: String, fileName: String): Data {
            val dataBuilder = Data.Builder()
            dataBuilder.putString("bundle-extra-crash-handler-stacktrace", stackTrace)
            dataBuilder.putString("bundle-extra-crash-handler-filename", fileName)
            return dataBuilder.build()
        }

        /**
         * Enqueues a one-time [CrashHandlerWork] request.
         *
         * Uses unique work name to ensure only one upload runs at a time.
         *
         * @param stackTrace Crash stacktrace
         * @param fileName Name of crash log file
         */
        fun enqueueUpload(stackTrace: String, fileName: String) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(CrashHandlerWork::class.java)
                .addTag("pfm-tag-name-crash-work")
                .setInputData(buildInputData(stackTrace, fileName))
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()

            // REPLACE cancels any pending or running upload under this name and keeps only the
            // newest request. The earlier crash's input is dropped, and its file is not deleted by
            // this worker.
            WorkManager.getInstance(appContext).enqueueUniqueWork(
                "pfm-work-name-crash-upload",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }

    private val uploadDone = CompletableDeferred<Boolean>()
    private val calendar = Calendar.getInstance()
    private val versionDatePath: String

    init {
        calendar.timeInMillis = System.currentTimeMillis()
        // The path is built when the worker is created, not when the crash happened.
        // Calendar.MONTH is zero-based, so a worker created on 15 March uses "8.35.0/<year>/2/15".
        versionDatePath = "8.35.0" + "/" +
                calendar.get(Calendar.YEAR) + "/" +
                calendar.get(Calendar.MONTH) + "/" +
                calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Executes crash upload workflow.
     *
     * Retrieves crash data from [Data], requests pre-signed URL,
     * and uploads stacktrace file.
     */
    override suspend fun doWork(): Result {
        // The network calls are enqueued and their outcome is awaited. A failed upload is
        // retried by WorkManager; missing inputs report success as there is nothing to upload.
        return coroutineScope {
            val stackTrace = inputData.getString("bundle-extra-crash-handler-stacktrace")
            val fileName = inputData.getString("bundle-extra-crash-handler-filename")
            if (stackTrace != null && fileName != null) {
                fetchPresignedUrl(stackTrace, fileName)
                return@coroutineScope if (uploadDone.await()) Result.success() else Result.retry()
            }
            Result.success()
        }
    }

    /**
     * Requests a pre-signed upload URL from the server.
     *
     * @param stackTrace Crash stacktrace
     * @param fileName Name of crash log file
     */
    private fun fetchPresignedUrl(stackTrace: String, fileName: String) {
        if (DEBUG) Log.d(TAG, "Image Path: $versionDatePath")

        // With no service there is no call and nothing is logged. The crash file stays on disk.
        val uploadService: CrashUploadApi? = RetrofitProvider.serviceEleven
        val presignedUrlCall: Call<BucketKeyResponse>? =
            uploadService?.fetchPreSignedUrl(BucketKeyRequest("$versionDatePath/$fileName"))

        if (presignedUrlCall == null) uploadDone.complete(false)
        presignedUrlCall?.enqueue(object : Callback<BucketKeyResponse> {
            override fun onResponse(
                call: Call<BucketKeyResponse>,
                response: Response<BucketKeyResponse>
            ) {
                handlePresignedResponse(response, stackTrace, fileName);
            }

            override fun onFailure(call: Call<BucketKeyResponse>, t: Throwable) {
                if (DEBUG) Log.e(TAG, "Fetch pre signed url failed " + t.message)
                uploadDone.complete(false)
            }
        })
    }

    /**
     * Handles pre-signed URL response and triggers file upload.
     */
    private fun handlePresignedResponse(
        response: Response<BucketKeyResponse>,
        stackTrace: String,
        fileName: String
    ) {
        if (response.isSuccessful) {
            // A successful response with a null body or null url skips the upload and is retried.
            val preSignedUrl = response.body()?.url
            preSignedUrl?.let { url -> uploadStackTrace(url, stackTrace, fileName) }
                ?: uploadDone.complete(false)
        } else {
            uploadDone.complete(false)
            if (DEBUG) Log.d(
                TAG,
                ("Fetch pre signed url Failed: " + 
                    Hashing.bodyOrDefault(response.errorBody(), response.message())
                )
            )
        }
    }

    /**
     * Builds the multipart request for the stacktrace and uploads it to the provided URL.
     */
    private fun uploadStackTrace(url: String, stackTrace: String, fileName: String) {
        if (DEBUG) Log.d(TAG, "File Name: $fileName")

        // The part is sent under form field "crash" with the crash file name. OkHttp's
        // MediaType.parse returns null for a string without a type/subtype slash, so this body
        // carries no content type.
        val multipartBodyPart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "crash", fileName,
            RequestBody.create(MediaType.parse("stacktrace"), stackTrace)
        )

        // In a raw string "\n" stays as a backslash followed by n. The real line breaks come from
        // the literal newlines, and trimIndent strips the shared indentation.
        val params = """
                User Hash: ${AppServices.getAccountPref()?.getUserHash()}\n
                Build Type: release\n
                Version Code: 3261\n
                Version Name: 8.35.0\n
                Brand: ${Build.BRAND}\n
                Model: ${Build.MODEL}\n
                Product: ${Build.PRODUCT}\n
                OS Version: ${Build.VERSION.SDK_INT}\n
            """.trimIndent()

        val paramsRequestBody: RequestBody =
            RequestBody.create(MultipartBody.FORM, params)

        uploadCrashReport(url, fileName, paramsRequestBody, multipartBodyPart)
    }

    /**
     * Uploads crash report file to pre-signed URL.
     */
    private fun uploadCrashReport(
        preSignedUrl: String,
        fileName: String,
        paramsRequestBody: RequestBody?,
        multipartBodyPart: MultipartBody.Part?
    ) {
        // A null service ends the upload here and keeps the local file.
        val uploadService = RetrofitProvider.serviceEleven ?: run {
            uploadDone.complete(false)
            return
        }

        uploadService.uploadToPresignedUrl(preSignedUrl, paramsRequestBody, multipartBodyPart)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    handleUploadResponse(response, fileName);
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (DEBUG) Log.d(TAG, "Upload crash failed ${t.message}")
                    uploadDone.complete(false)
                }
            }) ?: uploadDone.complete(false)
    }

    /**
     * Handles upload response and deletes local crash file if successful.
     */
    private fun handleUploadResponse(
        response: Response<ResponseBody>,
        fileName: String
    ) {
        if (response.isSuccessful) {
            // The file in the app's private files directory is deleted only after a successful
            // upload. deleteFile returns false if it is already gone.
            val deleted: Boolean = context.deleteFile(fileName)
            if (DEBUG) Log.d(TAG, "File deleted: $deleted")
            uploadDone.complete(true)
        } else {
            uploadDone.complete(false)
            if (DEBUG) Log.d(
                TAG,
                ("Upload crash failed: " + 
                    Hashing.bodyOrDefault(response.errorBody(), response.message())
                )
            )
        }
    }
}
