// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;

import com.zoho.livechat.android.ZohoLiveChat;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Typeface getRegularFont() {
        return Typeface.DEFAULT;
    }

    public static SharedPreferences getPreferences() {
        return ZohoLiveChat.getApplicationManager().getApplication()
                .getSharedPreferences("siq_session", Context.MODE_PRIVATE);
    }

    /** Whether a chat screen is shown; none is. */
    public static boolean getUILive() {
        return false;
    }

    public static String getUserAgentDetails() {
        return "Android " + Build.VERSION.RELEASE + " " + Build.MODEL;
    }

    public static String getLogName() {
        return "SalesIQ";
    }
}
