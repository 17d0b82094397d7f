package crash.upload

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit interface for the two-step crash upload process:
 * 1. [fetchPreSignedUrl] - Get a presigned URL from the API
 * 2. [uploadToPresignedUrl] - Upload the crash dump via multipart PUT
 */
interface CrashUploadApi {

    /**
     * Fetches a presigned upload URL for the given crash file key.
     *
     * Endpoint: `POST upload-crash/v1`
     *
     * @param bucketKeyRequest Contains the key (file name) for the crash dump.
     * @param apiKey API key from [AccountPref.getApiKey].
     * @param authorization Bearer header built from [AccountPref.getRiskAccessToken].
     * @return [Call] for a [BucketKeyResponse] with the presigned URL.
     */
    @POST("upload-crash/v1")
    fun fetchPreSignedUrl(
        @Body bucketKeyRequest: BucketKeyRequest,
        @Header("x-api-key") apiKey: String? = AppServices.getAccountPref()?.getApiKey(),
        @Header("Authorization") authorization: String = "Bearer ${AppServices.getAccountPref()?.getRiskAccessToken()}"
    ): Call<BucketKeyResponse>

    /**
     * Uploads the crash dump file to the presigned URL using multipart PUT.
     *
     * Marked [retrofit2.http.Url] so Retrofit uses the full absolute URL directly
     * instead of prepending the base URL.
     *
     * @param url The full presigned URL from [fetchPreSignedUrl] response.
     * @param description [RequestBody] sent as the "upload-file" part.
     * @param multipartBody Multipart form data part with the file.
     * @return [Call] wrapping the raw [ResponseBody].
     */
    @Multipart
    @PUT
    fun uploadToPresignedUrl(
        @Url url: String,
        @Part("upload-file") description: RequestBody?,
        @Part multipartBody: MultipartBody.Part?
    ): Call<ResponseBody>
}
