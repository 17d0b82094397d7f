/*
 * Reports a visitor as missed by posting a form to the LIVEDESK service's missedvisitor.mls
 * endpoint under the current screen name. request builds the parameter table, registers this
 * object as the PEX handler and hands the request to LiveChatAdapter. Every callback is empty, so
 * the outcome of the post is never acted on. Nothing is sent unless the adapter reports CONNECTED
 * at the moment of the call.
 */
package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

public class PXRMissedVisitor implements PEXEventHandler {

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

    public void request(String screenname) {
        try {

            // The request is dropped, with no retry, when the adapter is not CONNECTED or
            // screenname is null. The visitorid sent is the screenname argument, while vwmsid
            // comes from the stored anonymous id.
            if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED && screenname != null) {
                Hashtable<String, String> paramshash = new Hashtable<String, String>();
                paramshash.put("vwmsid", LiveChatUtil.getAnnonID());
                paramshash.put("visitorid", screenname);
                paramshash.put("mode", "visitor");
                Hashtable<String, String> debug = new Hashtable<String, String>();
                debug.put("Missed By", "ONHAS");
                // The debug table is serialised to a string with HttpDataWraper so it can travel
                // as one form value beside the plain string parameters.
                paramshash.put("debuginfo", HttpDataWraper.getString(debug));
                paramshash.put("actiontype", "1");
                paramshash.put("embeduname", LiveChatUtil.getEmbedName());
                PEXRequest missedVisitorRequest = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/missedvisitor.mls", paramshash);
                missedVisitorRequest.setMethod("POST");
                missedVisitorRequest.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
                // Registering this instance routes the response events to the callbacks above,
                // which ignore them.
                missedVisitorRequest.setHandler(this);
                LiveChatAdapter.process(missedVisitorRequest);
            }

        } catch (PEXException e) {
            DeviceConfig.getLogName();
            e.getMessage();
        } catch (WMSEventException e) {
            e.printStackTrace();
        }
    }
}
