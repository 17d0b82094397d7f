/*
 * Plain data holder for the credit-line detail payload, filled by Gson from JSON keys named in
 * each @SerializedName and read through getters only, since no setters or constructor are
 * declared. equals, hashCode and toString all cover the same six fields, so two responses with
 * identical content compare equal and hash alike.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CreditLineDetailResponse {
    @Expose
    @SerializedName("availableLimit")
    private double availableLimit;
    @Expose
    @SerializedName("inactiveReason")
    private String inactiveReason;
    @Expose
    @SerializedName("lenderName")
    private String lenderName;
    @Expose
    @SerializedName("maxLimit")
    private double maxLimit;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("validity")
    private String validity;

    public final double getAvailableLimit() {
        return availableLimit;
    }

    public final String getInactiveReason() {
        return inactiveReason;
    }

    public final String getLenderName() {
        return lenderName;
    }

    public final double getMaxLimit() {
        return maxLimit;
    }

    public final String getStatus() {
        return status;
    }

    public final String getValidity() {
        return validity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditLineDetailResponse)) {
            return false;
        }
        CreditLineDetailResponse other = (CreditLineDetailResponse) o;
        // Double.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0, which
        // keeps equals consistent with Double.hashCode below.
        return Double.compare(availableLimit, other.availableLimit) == 0
                && Objects.equals(inactiveReason, other.inactiveReason)
                && Objects.equals(lenderName, other.lenderName)
                && Double.compare(maxLimit, other.maxLimit) == 0
                && Objects.equals(status, other.status)
                && Objects.equals(validity, other.validity);
    }

    @Override
    public int hashCode() {
        // Seeds with availableLimit and folds in each later field as result*31 plus its hash, null
        // strings counting 0; a response with both limits 0.0 and every string null hashes to 0.
        int result = Double.hashCode(availableLimit);
        result = result * 31 + (inactiveReason != null ? inactiveReason.hashCode() : 0);
        result = result * 31 + (lenderName != null ? lenderName.hashCode() : 0);
        result = result * 31 + Double.hashCode(maxLimit);
        result = result * 31 + (status != null ? status.hashCode() : 0);
        result = result * 31 + (validity != null ? validity.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Doubles print via Java's default formatting, so a limit of 5000 shows as 5000.0.
        return "CreditLineDetailResponse(availableLimit=" + availableLimit + ", inactiveReason=" + inactiveReason
                + ", lenderName=" + lenderName + ", maxLimit=" + maxLimit + ", status=" + status
                + ", validity=" + validity + ")";
    }
}
