/*
 * Carries the business details returned by the get-business-details call, with Gson filling each
 * field from the JSON key named in its annotation. No constructor or setter here assigns the
 * fields, so any getter returns null for a key the JSON lacks. Equality and hashing cover all six
 * fields.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessInfoResponse {

    @SerializedName("businessPAN")
    private String businessPan;

    @SerializedName("constitution")
    private String constitution;

    /**
     * The getter hands back this same list, not a copy, so changes made through it show up in this
     * object.
     */
    @SerializedName("constitutionList")
    private List<String> constitutionList;

    @SerializedName("dateOfIncorporation")
    private String dateOfIncorporation;

    @SerializedName("firmName")
    private String firmName;

    @SerializedName("last12MonthsSale")
    private String last12MonthsSale;

    public final String getBusinessPan() {
        return this.businessPan;
    }

    public final String getConstitution() {
        return this.constitution;
    }

    public final List<String> getConstitutionList() {
        return this.constitutionList;
    }

    public final String getDateOfIncorporation() {
        return this.dateOfIncorporation;
    }

    public final String getFirmName() {
        return this.firmName;
    }

    public final String getLast12MonthsSale() {
        return this.last12MonthsSale;
    }

    @Override
    public String toString() {
        return "BusinessInfoResponse(businessPAN=" + this.businessPan + ", constitution=" + this.constitution + ", constitutionList=" + this.constitutionList + ", dateOfIncorporation=" + this.dateOfIncorporation + ", firmName=" + this.firmName + ", last12MonthsSale=" + this.last12MonthsSale + ')';
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in declaration order, and a null field
        // counts as 0. For example, if only last12MonthsSale is set, the result equals that
        // string's hash, because every earlier term is 0.
        return (((((((((((this.businessPan != null ? this.businessPan.hashCode() : 0) * 31) + (this.constitution != null ? this.constitution.hashCode() : 0)) * 31) + (this.constitutionList != null ? this.constitutionList.hashCode() : 0)) * 31) + (this.dateOfIncorporation != null ? this.dateOfIncorporation.hashCode() : 0)) * 31) + (this.firmName != null ? this.firmName.hashCode() : 0)) * 31) + (this.last12MonthsSale != null ? this.last12MonthsSale.hashCode() : 0));
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof BusinessInfoResponse)) {
            return false;
        }
        BusinessInfoResponse businessInfoResponse = (BusinessInfoResponse) v;
        // Fields are compared with null-safe equality, so two responses with nulls in the same
        // places are equal, and the lists compare element by element in order.
        return Intrinsics.areEqual(this.businessPan, businessInfoResponse.businessPan) && Intrinsics.areEqual(this.constitution, businessInfoResponse.constitution) && Intrinsics.areEqual(this.constitutionList, businessInfoResponse.constitutionList) && Intrinsics.areEqual(this.dateOfIncorporation, businessInfoResponse.dateOfIncorporation) && Intrinsics.areEqual(this.firmName, businessInfoResponse.firmName) && Intrinsics.areEqual(this.last12MonthsSale, businessInfoResponse.last12MonthsSale);
    }
}
