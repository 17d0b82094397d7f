// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.parser;

import com.zoho.livechat.android.config.LDChatConfig;

/** Fills the %chid% placeholder of a chat text. */
public final class DynamicVariableParser {
    private DynamicVariableParser() {
    }

    public static String getParsedString(String chid, String text) {
        return text == null ? null : text.replace("%chid%", chid == null ? "" : chid);
    }
}
