/*
 * Uploads a statement file chosen through a content Uri. The file's bytes are first copied into a
 * local file under the given directory. That file and the date fields become multipart parts,
 * joined by a link id read from preferences, and are sent through a Retrofit API. The API result,
 * or any exception it throws, is mapped into a Resource by ResourceMapper. Two readers also return
 * the stored from and to dates.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment.repository

import android.content.ContentResolver
import android.net.Uri
import `in`.pelravex.bankconnect.network.BankConnectApi
import `in`.pelravex.bankconnect.apis.RetrofitProvider
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.ResourceMapper
import `in`.pelravex.bankconnect.response.UploadFileResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadStatementRepository(
    private val responseHandler: ResourceMapper,
    private val bankConnectPref: BankConnectPref
) {
    companion object {
        /**
         * When true, the generated path and the uri are printed to standard output.
         */
        private const val DEBUG = false
    }

    // Copies the content behind the uri into a file named after its last path segment
    private fun saveUriToFile(path: String, resolver: ContentResolver?, uri: Uri): File? {

        // A missing document makes openInputStream throw FileNotFoundException, which ends in
        // null. A null resolver also leaves the stream null, so use is skipped and null is
        // returned.
        val inputStream = try {
            resolver?.openInputStream(uri)
        } catch (fileNotFoundException: FileNotFoundException) {
            return null
        }
        // The use block closes the input stream after the copy, and also on the early return
        // below.
        return inputStream?.use { input ->
            val fileName = uri.pathSegments.last().run {
                substring(lastIndexOf('/') + 1)
            }
            val genPath = "$path${File.separator}$fileName"
            if (DEBUG) { println("Generated Path: $genPath") }
            val file = File(genPath)
            // An existing file with the same name is reused. FileOutputStream without append
            // truncates it, so the copy replaces its old contents.
            if (!file.exists()) {
                file.createNewFile()
            }
            val output = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                return null
            }
            val buffer = ByteArray(1024)
            var read: Int
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (input.read(buffer).also { read = it } > 0) {
                output.write(buffer, 0, read)
            }
            output.close()
            return file
        }
    }

    /**
     * Each outcome comes back as a Resource. A null uri and a failed copy give fixed error
     * messages, and a failed call goes through fromException.
     */
    suspend fun uploadFile(
        subDir: String,
        fromDate: String,
        toDate: String,
        resolver: ContentResolver?,
        uri: Uri?
    ): Resource<UploadFileResponse> {
        if (uri == null) {
            return responseHandler.error("No Information about the File", null)
        }
        val file = saveUriToFile(subDir, resolver, uri)
            ?: return responseHandler.error("Unable to Find the File", null)
        if (DEBUG) { println("File Name: $uri") }
        // The part is named "file" and declared application/pdf whatever the picked content is.
        val fileEntity = MultipartBody.Part.createFormData(
            "file", file.name, RequestBody.create(MediaType.parse("application/pdf"), file)
        )
        val fromDateData = RequestBody.create(MediaType.parse("text/plain"), fromDate)
        // first() waits for the preference flow to emit and takes only the current link id.
        val linkId = bankConnectPref.linkIdFlow.first()
        val linkIdReqBody = RequestBody.create(MediaType.parse("text/plain"), linkId)
        val toDateData = RequestBody.create(MediaType.parse("text/plain"), toDate)
        // A new API instance is built from the current preferences on every upload.
        val apiInstanceRetrofit = RetrofitProvider.getRetrofit(bankConnectPref)
            .create(BankConnectApi::class.java)
        return try {
            // Passes this coroutine's continuation as uploadStatement's last argument, so its
            // value or suspension goes straight through. Anything the call throws is caught below.
            val apiCall = suspendCoroutineUninterceptedOrReturn<UploadFileResponse> {
                apiInstanceRetrofit.uploadStatement(
                    fileEntity, fromDateData, linkIdReqBody, toDateData, it
                )
            }
            responseHandler.success(apiCall)
        } catch (e: Exception) {
            responseHandler.fromException(e, null)
        }
    }

    /**
     * Both readers return the first value emitted by the stored date flows, which may be null.
     */
    suspend fun fetchToDate(): String? {
        return bankConnectPref.toDateFlow.first()
    }

    suspend fun fetchFromDate(): String? {
        return bankConnectPref.fromDateFlow.first()
    }
}
