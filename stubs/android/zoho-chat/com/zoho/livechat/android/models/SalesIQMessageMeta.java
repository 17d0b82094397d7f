// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.models;

public class SalesIQMessageMeta {
    private final int rating;
    private final String feedback;

    public SalesIQMessageMeta(int rating, String feedback) {
        this.rating = rating;
        this.feedback = feedback;
    }

    public int getRating() {
        return rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public boolean isHideEmailView() {
        return false;
    }
}
