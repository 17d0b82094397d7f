/*
 * One heading/description pair from the loan details sheet. Gson fills both strings, and the class
 * compares, hashes and prints by them.
 */
package in.pelravex.lending.dashboard.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MiddleRow {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("heading")
    @Expose
    private String heading;

    public final String getDescription() {
        return this.description;
    }

    public final String getHeading() {
        return this.heading;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MiddleRow) {
                MiddleRow middleRow = (MiddleRow) other;
                if (Intrinsics.areEqual(this.description, middleRow.description) && Intrinsics.areEqual(this.heading, middleRow.heading)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 * hash(description) + hash(heading), with 0 for a null string. So a row
        // with both fields null hashes to 0.
        int hashCode;
        if (this.description != null) {
            hashCode = this.description.hashCode();
        } else {
            hashCode = 0;
        }
        int i = hashCode * 31;
        String str = this.heading;
        return i + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "MiddleRow(description=" + this.description + ", heading=" + this.heading + ")";
    }
}
