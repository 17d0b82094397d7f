// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.provider;

import android.net.Uri;

public final class ZohoLDContract {
    private ZohoLDContract() {
    }

    public enum MSGSTATUS {
        NOTSENT(0), ONPROGRESS(1), SENT(2), FAILURE(3), DELIVERED(4);

        private final int value;

        MSGSTATUS(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public static final class ChatMessage {
        public static final Uri contenturi = Uri.parse("content://com.zoho.livechat.android/SIQ_MESSAGES");
    }
}
