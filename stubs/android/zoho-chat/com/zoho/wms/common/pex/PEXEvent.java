// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.wms.common.pex;

import java.util.Hashtable;

/** One message for the chat server, with the handler that hears how it went. */
public class PEXEvent {
    private final Hashtable<String, String> params;
    private PEXEventHandler handler;

    protected PEXEvent(Hashtable<String, String> params) {
        this.params = params;
    }

    public void setHandler(PEXEventHandler handler) {
        this.handler = handler;
    }

    public PEXEventHandler getHandler() {
        return handler;
    }

    public Hashtable<String, String> getParams() {
        return params;
    }
}
