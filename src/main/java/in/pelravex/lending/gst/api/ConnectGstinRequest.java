package in.pelravex.lending.gst.api;

import com.google.gson.annotations.SerializedName;

import kotlin.d0.d.l_2;

/**
 * Body for connectGst. The constructor requires all three values, which are sent under "gstin",
 * "username" and "password".
 */
public final class ConnectGstinRequest {

    @SerializedName("gstin")
    private final String gstin;

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    public ConnectGstinRequest(final String gstin, final String username, final String password) {
        l_2.f(gstin, "gstin");
        l_2.f(username, "username");
        l_2.f(password, "password");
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
        // Combines gstin, username and password in that order with multiplier 31. equals compares
        // the same three fields, which keeps equal objects at equal hashes.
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
        return l_2.a(this.gstin, connectGstinRequest.gstin) && l_2.a(this.username, connectGstinRequest.username) && l_2.a(this.password, connectGstinRequest.password);
    }
}
