/*
 * Request body for the send-OTP call, carrying a single string under the JSON key "otpHashCode",
 * with value-style equality on that string.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WithdrawOtpRequest {
    @Expose
    @SerializedName("otpHashCode")
    private String otpHashCode;

    public WithdrawOtpRequest(String otpHashCode) {
        this.otpHashCode = otpHashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawOtpRequest)) {
            return false;
        }
        WithdrawOtpRequest other = (WithdrawOtpRequest) o;
        // Objects.equals makes two requests with null strings equal.
        return Objects.equals(otpHashCode, other.otpHashCode);
    }

    @Override
    public int hashCode() {
        return otpHashCode != null ? otpHashCode.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The log label reads "verifyHash", unlike both the field name and the JSON key.
        return "WithdrawOtpRequest(verifyHash=" + otpHashCode + ")";
    }
}
