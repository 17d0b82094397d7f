// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.config;

import com.zoho.livechat.android.models.SalesIQChat;

import java.util.Hashtable;

public final class LDChatConfig {
    /** The chat being shown. */
    public static SalesIQChat chatObject = new SalesIQChat(null, null, null);
    private static final PexUtil PEX_UTIL = new PexUtil();

    private LDChatConfig() {
    }

    public static PexUtil getPexUtil() {
        return PEX_UTIL;
    }

    /** Takes up a chat the server says the visitor may rejoin. */
    public static final class PexUtil {
        public void handleRejoinChat(Hashtable<String, Object> chat) {
            Object chid = chat.get("chid");
            Object visitorid = chat.get("visitorid");
            chatObject = new SalesIQChat(chid == null ? null : chid.toString(),
                    visitorid == null ? null : visitorid.toString(), null);
        }
    }
}
