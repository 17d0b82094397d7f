// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQChat;

/** Session values kept in DeviceConfig's preferences. */
public final class LiveChatUtil {
    private LiveChatUtil() {
    }

    private static String pref(String key) {
        return DeviceConfig.getPreferences().getString(key, null);
    }

    public static boolean canShowRating() {
        return DeviceConfig.getPreferences().getBoolean("showrating", true);
    }

    public static boolean canShowFeedback() {
        return DeviceConfig.getPreferences().getBoolean("showfeedback", true);
    }

    public static boolean canShowOperatorImageInChat() {
        return DeviceConfig.getPreferences().getBoolean("showoperatorimage", true);
    }

    public static String getAnnonID() {
        return pref("annonid");
    }

    public static String getSID() {
        return pref("sid");
    }

    public static String getScreenName() {
        return pref("screenname");
    }

    public static String getVisitorName() {
        return pref("visitorname");
    }

    public static String getEmbedName() {
        return pref("embedname");
    }

    public static String getAppkey() {
        return pref("appkey");
    }

    public static String getAccesskey() {
        return pref("accesskey");
    }

    public static String getZLDT() {
        return pref("zldt");
    }

    public static long getLastMessageTime(String chid) {
        return DeviceConfig.getPreferences().getLong("lastmsgtime_" + chid, 0L);
    }

    public static SalesIQChat getRecentChat() {
        return LDChatConfig.chatObject;
    }

    public static String getString(Object value) {
        return value == null ? null : value.toString();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void removeTimerPreferences() {
        SharedPreferences.Editor editor = DeviceConfig.getPreferences().edit();
        editor.remove("timerstarttime");
        editor.remove("timerendtime");
        editor.apply();
    }

    public static String unescapeHtml(String text) {
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
