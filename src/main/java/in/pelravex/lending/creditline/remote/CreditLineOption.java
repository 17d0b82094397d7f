/*
 * Value type for one repayment option inside a payment-options response, populated by Gson from
 * the keys in each @SerializedName. Getters cover six of the eight fields, but equality, hashing
 * and toString use all eight, so two options that differ only in interest or lateCharge are still
 * unequal.
 */
package in.pelravex.lending.creditline.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CreditLineOption {
    @SerializedName("agreementText")
    private String agreementText;
    @SerializedName("interest")
    private double interest;
    @SerializedName("totalCharges")
    private double totalCharges;
    /**
     * Declared int, unlike the other amounts, so a fractional JSON value here would fail to parse
     * rather than be truncated.
     */
    @SerializedName("lateCharge")
    private int lateCharge;
    @SerializedName("lateChargeText")
    private String lateChargeText;
    @SerializedName("optionText")
    private String optionText;
    /**
     * The wire key is "templateID" while the Java field is templateId; renaming the field is
     * harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("templateID")
    private String templateId;
    @SerializedName("totalPayable")
    private double totalPayable;

    public final String getAgreementText() {
        return agreementText;
    }

    public final String getLateChargeText() {
        return lateChargeText;
    }

    public final String getOptionText() {
        return optionText;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final double getTotalCharges() {
        return totalCharges;
    }

    public final double getTotalPayable() {
        return totalPayable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditLineOption)) {
            return false;
        }
        CreditLineOption other = (CreditLineOption) o;
        // Doubles compare with Double.compare so NaN matches NaN and 0.0 differs from -0.0;
        // lateCharge, an int, uses plain ==.
        return Objects.equals(agreementText, other.agreementText)
                && Double.compare(interest, other.interest) == 0
                && Double.compare(totalCharges, other.totalCharges) == 0
                && lateCharge == other.lateCharge
                && Objects.equals(lateChargeText, other.lateChargeText)
                && Objects.equals(optionText, other.optionText)
                && Objects.equals(templateId, other.templateId)
                && Double.compare(totalPayable, other.totalPayable) == 0;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31 and 0 for null strings,
        // matching exactly the fields equals checks.
        int result = agreementText != null ? agreementText.hashCode() : 0;
        result = result * 31 + Double.hashCode(interest);
        result = result * 31 + Double.hashCode(totalCharges);
        result = result * 31 + lateCharge;
        result = result * 31 + (lateChargeText != null ? lateChargeText.hashCode() : 0);
        result = result * 31 + (optionText != null ? optionText.hashCode() : 0);
        result = result * 31 + (templateId != null ? templateId.hashCode() : 0);
        result = result * 31 + Double.hashCode(totalPayable);
        return result;
    }

    @Override
    public String toString() {
        // The printed label is "Option" and the key "templateID", so log text does not match the
        // class or field name.
        return "Option(agreementText=" + agreementText + ", interest=" + interest + ", totalCharges=" + totalCharges
                + ", lateCharge=" + lateCharge + ", lateChargeText=" + lateChargeText + ", optionText=" + optionText
                + ", templateID=" + templateId + ", totalPayable=" + totalPayable + ")";
    }
}
