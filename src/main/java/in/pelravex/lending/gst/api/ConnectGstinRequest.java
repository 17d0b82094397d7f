/*
 * Builds the JSON body for the connect-GST call from a GSTIN and the account's username and
 * password, each under its annotated key. The three values are fixed at construction and together
 * define equality and hashing.
 */
package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectGstinRequest {

    @SerializedName("gstin")
    private final String gstin;

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    public ConnectGstinRequest(final String gstin, final String username, final String password) {
        // The arguments are checked in turn, so a null fails with an exception naming the first
        // null parameter, and no field is assigned.
        Intrinsics.checkNotNullParameter(gstin, "gstin");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.gstin = gstin;
        this.username = username;
        this.password = password;
    }

    @Override
    public String toString() {
        return "ConnectGstinRequest(gstin=" + this.gstin + ", username=" + this.username + ", password=" + this.password + ')';
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (gstin·31 + username)·31 + password, with any null term
        // counting as 0.
        return ((((this.gstin != null ? this.gstin.hashCode() : 0) * 31) + (this.username != null ? this.username.hashCode() : 0)) * 31) + (this.password != null ? this.password.hashCode() : 0);
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof ConnectGstinRequest)) {
            return false;
        }
        ConnectGstinRequest connectGstinRequest = (ConnectGstinRequest) v;
        return Intrinsics.areEqual(this.gstin, connectGstinRequest.gstin) && Intrinsics.areEqual(this.username, connectGstinRequest.username) && Intrinsics.areEqual(this.password, connectGstinRequest.password);
    }
}
