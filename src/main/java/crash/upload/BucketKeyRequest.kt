package crash.upload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for fetching a presigned URL for crash upload.
 *
 * @property imageName The file name used as the key of the crash dump.
 */
data class BucketKeyRequest(

    @Expose
    @SerializedName("key")
    private val imageName: String

)
