/*
 * Carries the city and state returned by the pincode lookup, with equality and hashing over both
 * strings, either of which may be null.
 */
package in.pelravex.lending.preloan.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexPinCodeDetails {
    /**
     * Neither field has a setter or constructor, so values arrive only through Gson's reflective
     * field writes and may be null when a key is absent.
     */
    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    public final String getCity() {
        return this.city;
    }

    public final String getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PelraVexPinCodeDetails) {
                PelraVexPinCodeDetails pelraVexPinCodeDetails = (PelraVexPinCodeDetails) obj;
                // Two instances match when city and state are each equal or both null.
                if (Intrinsics.areEqual(this.city, pelraVexPinCodeDetails.city) && Intrinsics.areEqual(this.state, pelraVexPinCodeDetails.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int cityHash;
        String cityString = this.city;
        int stateHash = 0;
        if (cityString != null) {
            cityHash = cityString.hashCode();
        } else {
            cityHash = 0;
        }
        // For example, a null city with state "b" gives 0 * 31 + 98 = 98.
        int result = cityHash * 31;
        String stateString = this.state;
        if (stateString != null) {
            stateHash = stateString.hashCode();
        }
        return result + stateHash;
    }

    @Override
    public String toString() {
        return "PelraVexPinCodeDetails(city=" + this.city + ", state=" + this.state + ")";
    }
}
