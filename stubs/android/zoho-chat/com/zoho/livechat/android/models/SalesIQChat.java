// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.models;

public class SalesIQChat {
    private final String chid;
    private final String visitorid;
    private final String attenderImgkey;
    private int rating;
    private String feedbackmessage;

    public SalesIQChat(String chid, String visitorid, String attenderImgkey) {
        this.chid = chid;
        this.visitorid = visitorid;
        this.attenderImgkey = attenderImgkey;
    }

    public String getChid() {
        return chid;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public String getAttenderImgkey() {
        return attenderImgkey;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setFeedbackmessage(String feedbackmessage) {
        this.feedbackmessage = feedbackmessage;
    }
}
