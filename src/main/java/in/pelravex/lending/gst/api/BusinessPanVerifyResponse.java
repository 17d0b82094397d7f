/*
 * Holds the result of the business PAN check: a flag read from the JSON key "isValid" and a name.
 * Only the name has a getter, but the flag still takes part in toString, equality and hashing.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessPanVerifyResponse {

    @SerializedName("isValid")
    private boolean valid;

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "BusinessPanVerifyResponse(isValid=" + this.valid + ", name=" + this.name + ')';
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0 before the multiply, so valid with a null name gives 31 and invalid
        // with a null name gives 0.
        return (((this.valid ? 1 : 0) * 31) + (this.name != null ? this.name.hashCode() : 0));
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof BusinessPanVerifyResponse)) {
            return false;
        }
        BusinessPanVerifyResponse businessPanVerifyResponse = (BusinessPanVerifyResponse) v;
        return this.valid == businessPanVerifyResponse.valid && Intrinsics.areEqual(this.name, businessPanVerifyResponse.name);
    }
}
