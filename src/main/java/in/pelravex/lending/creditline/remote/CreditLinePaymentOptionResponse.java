/*
 * Payment-options payload: a lender name plus a list of options, deserialized by Gson. Only the
 * list has a getter.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class CreditLinePaymentOptionResponse {
    @Expose
    @SerializedName("lenderName")
    private String lenderName;
    @SerializedName("options")
    private List<CreditLineOption> options;

    /**
     * Returns the deserialized list itself, so callers that modify it change this response's
     * contents and hash.
     */
    public final List<CreditLineOption> getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditLinePaymentOptionResponse)) {
            return false;
        }
        CreditLinePaymentOptionResponse other = (CreditLinePaymentOptionResponse) o;
        // List equality is element by element in order, each pair compared with
        // CreditLineOption.equals; a null list equals only another null list.
        return Objects.equals(lenderName, other.lenderName) && Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        int result = lenderName != null ? lenderName.hashCode() : 0;
        // Uses the list's own hashCode, which combines every option's hash, so hashing cost grows
        // with the number of options.
        return result * 31 + (options != null ? options.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreditLinePaymentOptionResponse(lenderName=" + lenderName + ", options=" + options + ")";
    }
}
