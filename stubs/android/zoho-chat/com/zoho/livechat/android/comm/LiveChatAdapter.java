// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.comm;

import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXException;

/** The chat server connection; with no chat server it is never connected. */
public final class LiveChatAdapter {
    public enum Status {
        CONNECTED, DISCONNECTED
    }

    private static Status status = Status.DISCONNECTED;

    private LiveChatAdapter() {
    }

    public static Status getStatus() {
        return status;
    }

    public static void process(PEXEvent event) throws PEXException {
        if (status != Status.CONNECTED) throw new PEXException("Not connected");
    }

    public static void networkDown() {
        status = Status.DISCONNECTED;
    }

    public static void disconnect() {
        status = Status.DISCONNECTED;
    }
}
