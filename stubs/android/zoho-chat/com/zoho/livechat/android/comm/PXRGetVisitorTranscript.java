// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;

import java.util.Hashtable;

/** Asks the chat server for a chat's messages after the given time. */
public class PXRGetVisitorTranscript {
    private final String chid;
    private final String visitorid;
    private final String zldt;
    private final long lastTime;

    public PXRGetVisitorTranscript(String chid, String visitorid, String zldt, long lastTime) {
        this.chid = chid;
        this.visitorid = visitorid;
        this.zldt = zldt;
        this.lastTime = lastTime;
    }

    public void request() {
        Hashtable<String, String> params = new Hashtable<>();
        if (chid != null) params.put("chid", chid);
        if (visitorid != null) params.put("visitorid", visitorid);
        if (zldt != null) params.put("zldt", zldt);
        params.put("fromtime", String.valueOf(lastTime));
        try {
            PEXRequest request = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/gettranscript.wms", params);
            request.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
            request.setMethod("POST");
            LiveChatAdapter.process(request);
        } catch (PEXException | WMSEventException e) {
            DeviceConfig.getLogName();
        }
    }
}
