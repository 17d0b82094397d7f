package in.pelravex.common.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an upload: "OK" when it took the batch.
 */
@Keep
public final class StatusMessageResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
