// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.wms.common.pex;

import java.util.Hashtable;

public class PEXTask extends PEXEvent {
    private final PEXTaskTypes type;

    public PEXTask(PEXTaskTypes type, Hashtable<String, String> params) {
        super(params);
        this.type = type;
    }

    public PEXTaskTypes getType() {
        return type;
    }
}
