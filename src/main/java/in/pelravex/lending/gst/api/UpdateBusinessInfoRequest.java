/*
 * Builds the JSON body for the update-business-details call from five strings, each written under
 * its annotated key, with the PAN sent as "businessPAN". The fields match those of
 * BusinessInfoResponse except the constitution list, so each value read from that response has a
 * matching slot here. Equality and hashing cover all five fields in declaration order.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBusinessInfoRequest {

    @SerializedName("constitution")
    private final String constitution;

    @SerializedName("businessPAN")
    private final String businessPan;

    @SerializedName("dateOfIncorporation")
    private final String dateOfIncorporation;

    @SerializedName("firmName")
    private final String firmName;

    @SerializedName("last12MonthsSale")
    private final String last12MonthsSale;

    /**
     * The argument order is constitution, PAN, date, firm name, sale, which differs from the
     * response's field order. Because all five are strings, swapping two arguments still compiles.
     */
    public UpdateBusinessInfoRequest(final String constitution, final String businessPan, final String dateOfIncorporation, final String firmName, final String last12MonthsSale) {
        Intrinsics.checkNotNullParameter(constitution, "constitution");
        // This null check reports the name "businessPAN" rather than the Java parameter name, so
        // the exception message shows that key.
        Intrinsics.checkNotNullParameter(businessPan, "businessPAN");
        Intrinsics.checkNotNullParameter(dateOfIncorporation, "dateOfIncorporation");
        Intrinsics.checkNotNullParameter(firmName, "firmName");
        Intrinsics.checkNotNullParameter(last12MonthsSale, "last12MonthsSale");
        this.constitution = constitution;
        this.businessPan = businessPan;
        this.dateOfIncorporation = dateOfIncorporation;
        this.firmName = firmName;
        this.last12MonthsSale = last12MonthsSale;
    }

    @Override
    public String toString() {
        return "UpdateBusinessInfoRequest(constitution=" + this.constitution + ", businessPAN=" + this.businessPan + ", dateOfIncorporation=" + this.dateOfIncorporation + ", firmName=" + this.firmName + ", last12MonthsSale=" + this.last12MonthsSale + ')';
    }

    @Override
    public int hashCode() {
        // Folds the five hashes with multiplier 31, with nulls counting as 0, so all five null
        // gives 0.
        return ((((((((this.constitution != null ? this.constitution.hashCode() : 0) * 31) + (this.businessPan != null ? this.businessPan.hashCode() : 0)) * 31) + (this.dateOfIncorporation != null ? this.dateOfIncorporation.hashCode() : 0)) * 31) + (this.firmName != null ? this.firmName.hashCode() : 0)) * 31) + (this.last12MonthsSale != null ? this.last12MonthsSale.hashCode() : 0);
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof UpdateBusinessInfoRequest)) {
            return false;
        }
        UpdateBusinessInfoRequest updateBusinessInfoRequest = (UpdateBusinessInfoRequest) v;
        return Intrinsics.areEqual(this.constitution, updateBusinessInfoRequest.constitution) && Intrinsics.areEqual(this.businessPan, updateBusinessInfoRequest.businessPan) && Intrinsics.areEqual(this.dateOfIncorporation, updateBusinessInfoRequest.dateOfIncorporation) && Intrinsics.areEqual(this.firmName, updateBusinessInfoRequest.firmName) && Intrinsics.areEqual(this.last12MonthsSale, updateBusinessInfoRequest.last12MonthsSale);
    }
}
