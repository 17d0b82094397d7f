/*
 * Holds the e-mandate registration result read by Gson: the mandate ID, an invite URL and a status
 * string. Only the invite URL has a getter; the ID and status take part just in equals, hashCode
 * and toString. Those methods combine status first, then the ID, then the URL.
 */
package in.pelravex.lending.enach.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NachRegisterResponse {
    @SerializedName("emandateID")
    private String emandateId;

    @SerializedName("inviteURL")
    private String inviteUrl;

    @SerializedName("status")
    private String status;

    public final String getInviteUrl() {
        return this.inviteUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NachRegisterResponse))
            return false;
        NachRegisterResponse nachRegisterResponse = (NachRegisterResponse) other;
        return (Intrinsics.areEqual(this.status, nachRegisterResponse.status) && Intrinsics.areEqual(this.emandateId, nachRegisterResponse.emandateId) && Intrinsics.areEqual(this.inviteUrl, nachRegisterResponse.inviteUrl));
    }

    @Override
    public int hashCode() {
        String str = this.status;
        int i = ((str != null) ? str.hashCode() : 0) * 31;
        str = this.emandateId;
        i = (i + ((str != null) ? str.hashCode() : 0)) * 31;
        str = this.inviteUrl;
        // With status and ID both null, the first two steps give (0*31+0)*31 = 0, so the result is
        // just the URL's own hash.
        return i + ((str != null) ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels the ID eMandateId, while the JSON key it is read from is emandateID.
        return "NachRegisterResponse(status=" + this.status + ", eMandateId=" + this.emandateId + ", inviteURL=" + this.inviteUrl + ")";
    }
}
