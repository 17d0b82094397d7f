/*
 * Uploads a set of image content URIs as a background WorkManager job that needs a network
 * connection. The companion's enqueue call packs a request id and the image set into input data
 * and appends the job to one named chain. When the job runs, it asks a service for one pre-signed
 * URL per image. It then copies each image into a private file and sends that file to its URL. All
 * network callbacks share one deferred result that doWork waits on: the first failure completes it
 * with false, and the last successful upload completes it with true.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.upload

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import app.network.api.BucketKeyRequest
import app.network.api.BucketKeyResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * WorkManager builds a new instance for every run and retry, so the fields below hold state for a
 * single attempt only.
 */
class ImageUploadWork(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * This random id is kept only when the input data carries no request id.
     */
    private var requestId: String = UUID.randomUUID().toString()
    /**
     * Replaced by the decoded input set; its iteration order decides which URL each image gets.
     */
    private var incorrectImages: HashSet<String> = HashSet()
    /**
     * Only the first complete call takes effect, so one failure settles the run as a retry even if
     * the other uploads later succeed.
     */
    private val uploadDone = CompletableDeferred<Boolean>()
    /**
     * Holds the count of uploads still pending; for 3 URLs it goes 3, 2, 1, 0, and the success
     * that reaches 0 completes with true.
     */
    private val uploadsLeft = AtomicInteger()

    /**
     * loadInputData starts the request chain itself, so by the time await suspends, callbacks are
     * already on their way to completing uploadDone.
     */
    override suspend fun doWork(): Result = coroutineScope {
        loadInputData(inputData)

        // The network calls are enqueued and their outcome is awaited. The work succeeds once
        // every image is uploaded; a failed fetch or upload is retried by WorkManager.
        return@coroutineScope if (uploadDone.await()) Result.success() else Result.retry()
    }

    /**
     * The same URI string always maps to the same file name, so a repeat copy overwrites the
     * earlier one. If the stream could not be opened, the file is still created and left empty.
     */
    private fun copyImageToFile(uri: String): File {
        val cw = ContextWrapper(context)
        val directory: File = cw.getDir("image", Context.MODE_PRIVATE)
        // One file per image: the uploads read their files only when they are sent, after every
        // copy is made.
        val file = File(directory, "image_${uri.hashCode()}.jpg")
        var inStream: InputStream? = null
        try {
            // The stream stays null if opening throws FileNotFoundException.
            inStream = context.contentResolver.openInputStream(Uri.parse(uri))
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        }
        // use closes both streams even if a read or write throws.
        inStream.use {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int?
                // A missing stream or a negative count ends the copy
                while ((inStream?.read(buffer).also { read = it } ?: -1) >= 0) {
                    // read is non-null here because the loop body runs only after read returned a
                    // count of 0 or more.
                    output.write(buffer, 0, read!!)
                }
                output.flush()
            }
        }

        return file
    }

    private fun uploadImage(image: String, preSigned: String) {
        val file = copyImageToFile(image)
        isDebug {
            "File Name: $file"
        }

        isDebug {
            "File exists : ${file.exists()}"
        }
        // The request body takes its bytes from the file copied just above.
        val requestFile: RequestBody = RequestBody.create(
            MediaType.parse("application/octet"), file
        )
        uploadImagePart(preSigned, requestFile)
    }

    /**
     * A transport failure completes the result with false; a received response is judged by
     * handleUploadResponse.
     */
    private fun uploadImagePart(preSigned: String, requestFile: RequestBody) {
        // If the service is null, nothing is sent and the work is retried.
        RetrofitProvider.serviceEight?.uploadToUrl(preSigned, requestFile)
            ?.enqueue(
                object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        isDebug {
                            "Upload image failed ${t.message}"
                        }
                        uploadDone.complete(false)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        handleUploadResponse(response)
                    }
                }
            ) ?: uploadDone.complete(false)
    }

    private fun handleUploadResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            isDebug {
                "Upload image Success"
            }
            // decrementAndGet is atomic, so each success is counted once and only the final one
            // completes with true.
            if (uploadsLeft.decrementAndGet() == 0) uploadDone.complete(true)
        } else {
            uploadDone.complete(false)
            // isDebug is inline and DEBUG is a constant false, so this message, including the
            // error body read, is never built.
            isDebug {
                "Upload image failed: ${
                    extractErrorMessage(
                        Hashing.bodyOrDefault(response.errorBody(), response.message())
                    )
                }"
            }
        }
    }

    /**
     * Asks for as many URLs as there are images, all under one requestId; an empty set asks for 0.
     */
    private fun fetchPreSignedUrls() {
        RetrofitProvider.serviceEight?.reportFaultyTransactions(
            body = BucketKeyRequest(
                requestId = requestId,
                requiredUrlCount = incorrectImages.size
            )
        )
            ?.enqueue(object : Callback<BucketKeyResponse> {
                override fun onResponse(
                    call: Call<BucketKeyResponse>,
                    response: Response<BucketKeyResponse>
                ) {
                    handlePreSignedResponse(response)
                }

                override fun onFailure(call: Call<BucketKeyResponse>, t: Throwable) {
                    isDebug {
                        "Fetch pre signed url failed ${t.message}"
                    }
                    uploadDone.complete(false)
                }
            }) ?: uploadDone.complete(false)
    }

    private fun handlePreSignedResponse(response: Response<BucketKeyResponse>) {
        if (response.isSuccessful) {
            // URLs are paired with images by position in the set's iteration order; elementAt
            // throws if there are more URLs than images. A reply without URLs is retried.
            val urlList = response.body()?.urlList
            // The count is set before any upload is enqueued, so no upload callback can decrement
            // it before it exists.
            uploadsLeft.set(urlList?.size ?: 0)
            if (urlList.isNullOrEmpty()) uploadDone.complete(false)
            // If the list is empty or null, this loop does nothing, and the result has already
            // been completed with false.
            urlList?.withIndex()?.forEach {
                uploadImage(incorrectImages.elementAt(it.index), it.value)
            }
        } else {
            uploadDone.complete(false)
            isDebug {
                "Fetch pre signed url Failed: ${
                    extractErrorMessage(
                        Hashing.bodyOrDefault(response.errorBody(), response.message())
                    )
                }"
            }
        }
    }

    /**
     * The caller sends a LinkedHashSet, but it is decoded here as a HashSet, so the iteration
     * order may differ from the caller's order.
     */
    private fun loadInputData(inputData: Data) {
        val dataList = inputData.getString("bundle-extra-incorrect-image-list")
        incorrectImages = Gson().fromJson(dataList, object : TypeToken<HashSet<String>>() {}.type)
        requestId = inputData.getString("bundle-extra-incorrect-request-id") ?: requestId
        // Loading must run before doWork awaits, because this call is what starts the network
        // chain.
        fetchPreSignedUrls()
    }

    /**
     * Being inline, the message lambda is invoked only when DEBUG is true, so no string is built
     * otherwise.
     */
    private inline fun isDebug(logMessage: () -> String) {
        if (DEBUG) {
            Log.d(LOG_TAG, logMessage.invoke())
        }
    }

    companion object {
        /**
         * Because of APPEND, a new request under the same unique name runs after the earlier work
         * in that chain.
         */
        fun enqueue(requestId: String, updatedImages: LinkedHashSet<String>) {
            val constraints = Constraints.Builder().setRequiredNetworkType(
                NetworkType.CONNECTED
            ).build()

            val filterRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<ImageUploadWork>()
                    .addTag("pfm-tag-name-image-work")
                    .setInputData(buildInputData(requestId, updatedImages))
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .build()

            WorkManager
                .getInstance(appContext)
                .enqueueUniqueWork(
                    "pfm-work-name-image-upload",
                    ExistingWorkPolicy.APPEND,
                    filterRequest
                )

        }

        /**
         * These keys must match the ones read in loadInputData; the set travels as a JSON string
         * because Data holds only simple values.
         */
        private fun buildInputData(requestId: String, map: LinkedHashSet<String>): Data {
            return Data.Builder()
                .putString("bundle-extra-incorrect-request-id", requestId)
                .putString("bundle-extra-incorrect-image-list", Gson().toJson(map))
                .build()
        }

        private const val LOG_TAG = "ImageUploadWork"
        /**
         * While this is false, no call to isDebug logs anything.
         */
        private const val DEBUG = false
    }
}
