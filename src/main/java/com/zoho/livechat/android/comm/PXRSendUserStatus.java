/*
 * Posts a status update for the anonymous user in one chat to sendstatus.mls. process fills in the
 * chat id, the anonymous id, the session id, the display name and a fixed status code, registers
 * this object as handler and queues the request. Every callback is empty, so the result is never
 * acted on.
 */
package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

public class PXRSendUserStatus implements PEXEventHandler {

    @Override
    public void onComplete(PEXResponse result, boolean success) {

    }

    @Override
    public void onFailure(PEXError error) {

    }

    @Override
    public void onTimeOut(PEXEvent event) {

    }

    @Override
    public void onProgress(PEXResponse result) {

    }

    @Override
    public void onBeforeSend(PEXEvent event) {

    }

    @Override
    public void onSuccess(PEXResponse result) {

    }

    /**
     * This runs only while the adapter is CONNECTED; otherwise it returns without sending or
     * retrying. chid goes into a Hashtable, whose put throws NullPointerException on a null value,
     * and that exception is not among those caught here.
     */
    public void process(String chid) {
        try {
            if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                Hashtable<String, String> paramHash = new Hashtable<String, String>();
                paramHash.put("chid", chid);
                paramHash.put("userid", LiveChatUtil.getAnnonID());
                paramHash.put("sid", LiveChatUtil.getSID());
                // The status code is the fixed string "105" on every call, since the method takes
                // no status argument.
                paramHash.put("status", "105");
                paramHash.put("dname",LiveChatUtil.getVisitorName());
                PEXRequest request = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendstatus.mls", paramHash);
                request.addHeader("X-Pex-Agent",DeviceConfig.getUserAgentDetails());
                request.setMethod("POST");
                request.setHandler(this);
                LiveChatAdapter.process(request);
            }
        } catch (PEXException e) {
            DeviceConfig.getLogName();
            e.getMessage();
        } catch (WMSEventException e) {
            e.printStackTrace();
        }
    }
}
