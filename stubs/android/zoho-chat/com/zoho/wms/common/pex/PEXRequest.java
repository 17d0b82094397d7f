// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.wms.common.pex;

import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;

import java.util.Hashtable;

public class PEXRequest extends PEXEvent {
    private final WmsService service;
    private final String path;
    private final Hashtable<String, String> headers = new Hashtable<>();
    private String method = "GET";

    public PEXRequest(WmsService service, String path, Hashtable<String, String> params) throws WMSEventException {
        super(params);
        if (path == null) throw new WMSEventException("No path");
        this.service = service;
        this.path = path;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
