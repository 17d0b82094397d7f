/*
 * Response to the send-OTP call holding a mobile value and a message read from the JSON key "msg";
 * only the mobile has a getter.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WithdrawOtpResponse {
    @SerializedName("mobile")
    private String mobile;
    /**
     * Wire key is "msg" while the field is message; toString prints it back under "msg".
     */
    @SerializedName("msg")
    private String message;

    public final String getMobile() {
        return mobile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawOtpResponse)) {
            return false;
        }
        WithdrawOtpResponse other = (WithdrawOtpResponse) o;
        // Both fields compare with Objects.equals, so nulls in the same fields still match.
        return Objects.equals(mobile, other.mobile) && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        int result = mobile != null ? mobile.hashCode() : 0;
        // mobile's hash times 31 plus message's hash, with 0 for each null.
        return result * 31 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WithdrawOtpResponse(mobile=" + mobile + ", msg=" + message + ")";
    }
}
