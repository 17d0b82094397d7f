/*
 * Immutable request body for the verify-OTP call, bundling location data, amount, the entered OTP,
 * a template ID and a transaction ID. All eight values are set once by the constructor and
 * serialized by Gson under the keys in each @SerializedName, and equals, hashCode and toString
 * cover every one of them.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class WithdrawVerifyOtpRequest {
    @SerializedName("accuracy")
    private final String accuracy;
    @SerializedName("amount")
    private final double amount;
    @SerializedName("height")
    private final String height;
    @SerializedName("lat")
    private final String lat;
    @SerializedName("lon")
    private final String lon;
    /**
     * Serialized as a JSON number, not a string.
     */
    @SerializedName("otp")
    private final int otp;
    /**
     * Wire key "templateID", the same key CreditLineOption reads, so the value taken from a chosen
     * option can be passed straight through.
     */
    @SerializedName("templateID")
    private final String templateId;
    @SerializedName("txnID")
    private final String txnId;

    /**
     * Several neighbouring parameters share the type String (height, lat, lon, then templateId and
     * txnId), so swapped arguments still compile; callers must match this exact order.
     */
    public WithdrawVerifyOtpRequest(String accuracy, double amount, String height, String lat, String lon, int otp,
            String templateId, String txnId) {
        this.accuracy = accuracy;
        this.amount = amount;
        this.height = height;
        this.lat = lat;
        this.lon = lon;
        this.otp = otp;
        this.templateId = templateId;
        this.txnId = txnId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawVerifyOtpRequest)) {
            return false;
        }
        WithdrawVerifyOtpRequest other = (WithdrawVerifyOtpRequest) o;
        // Double.compare on amount treats NaN as equal and tells 0.0 from -0.0; every String uses
        // Objects.equals, so matching nulls count as equal.
        return Objects.equals(accuracy, other.accuracy)
                && Double.compare(amount, other.amount) == 0
                && Objects.equals(height, other.height)
                && Objects.equals(lat, other.lat)
                && Objects.equals(lon, other.lon)
                && otp == other.otp
                && Objects.equals(templateId, other.templateId)
                && Objects.equals(txnId, other.txnId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, null strings adding 0 and otp
        // adding its int value directly.
        int result = accuracy != null ? accuracy.hashCode() : 0;
        result = result * 31 + Double.hashCode(amount);
        result = result * 31 + (height != null ? height.hashCode() : 0);
        result = result * 31 + (lat != null ? lat.hashCode() : 0);
        result = result * 31 + (lon != null ? lon.hashCode() : 0);
        result = result * 31 + otp;
        result = result * 31 + (templateId != null ? templateId.hashCode() : 0);
        result = result * 31 + (txnId != null ? txnId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including otp.
        return "WithdrawVerifyOTPRequest(accuracy=" + accuracy + ", amount=" + amount + ", height=" + height
                + ", lat=" + lat + ", lon=" + lon + ", otp=" + otp + ", templateID=" + templateId
                + ", txnID=" + txnId + ")";
    }
}
