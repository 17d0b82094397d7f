// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.constants;

public final class UrlUtil {
    private UrlUtil() {
    }

    public static String getServiceUrl() {
        return System.getProperty("zoho.salesiq.url", "https://salesiq.zoho.com");
    }

    public static String getOperatorImageUrl(String imageKey) {
        return getServiceUrl() + "/operator/image/" + imageKey;
    }
}
