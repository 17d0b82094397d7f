/*
 * Result of the verify-OTP call: a success flag and a message from the JSON key "msg", with only
 * the flag exposed.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WithdrawOtpVerifyResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String message;

    /**
     * A primitive boolean, so when the "status" key is absent the field keeps its default false.
     */
    public final boolean getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawOtpVerifyResponse)) {
            return false;
        }
        WithdrawOtpVerifyResponse other = (WithdrawOtpVerifyResponse) o;
        return status == other.status && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // true contributes 31 and false 0 before the message hash is added; status true with a
        // null message hashes to 31.
        int result = (status ? 1 : 0) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WithdrawOtpVerifyResponse(status=" + status + ", msg=" + message + ")";
    }
}
