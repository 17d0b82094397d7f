package crash.upload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response body containing the presigned upload URL.
 *
 * @property url The presigned URL to which the crash dump file should be uploaded via PUT.
 */
data class BucketKeyResponse(

    @Expose
    @SerializedName("url")
    val url: String?

)
