/*
 * Holds the city and state that KycApi.checkPincode returns for a pincode, filled by Gson from the
 * keys "city" and "state". The class has no constructor or setters, so only deserialization sets
 * both fields.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexPinCodeDetails {
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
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
                PelraVexPinCodeDetails details = (PelraVexPinCodeDetails) obj;
                if (Intrinsics.areEqual(this.city, details.city) && Intrinsics.areEqual(this.state, details.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String city = this.city;
        int stateHash = 0;
        // Hashes as 31 * hash(city) + hash(state), with a null field counting as 0. For city "a"
        // (97) and a null state this gives 97 * 31 = 3007.
        int result = (city != null ? city.hashCode() : 0) * 31;
        String state = this.state;
        if (state != null) {
            stateHash = state.hashCode();
        }
        return result + stateHash;
    }

    @Override
    public String toString() {
        return "PelraVexPinCodeDetails(city=" + this.city + ", state=" + this.state + ")";
    }
}
