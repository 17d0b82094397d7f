/*
 * Asks the server to rejoin a visitor to their chat and, on success, applies the returned chat
 * data and fetches its transcript. request stores the visitor id in a field, then posts it to
 * rejoinvisitor.wms only when an anonymous id is stored in preferences and the adapter is
 * CONNECTED. onComplete later reads that field to build a PXRGetVisitorTranscript, so request must
 * run on the same instance before the response arrives. Error entries in the response close the
 * connection unless a UI is live.
 */
package com.zoho.livechat.android.comm;

import android.content.SharedPreferences;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.ArrayList;
import java.util.Hashtable;

public class PXRReJoinVisitor implements PEXEventHandler {

    /**
     * Set by request and read back in onComplete, because the callback receives only the response
     * and needs the id for the transcript fetch.
     */
    String visitorid;

    @Override
    public void onComplete(PEXResponse result, boolean success) {

        if (success && result != null) {

            try {

                // The response is round-tripped through a string to get a table whose "d" key
                // holds a list of event tables, each tagged by objType. A missing "d" list or
                // objType throws, and the catch below swallows it, so the remaining entries are
                // skipped.
                Hashtable<String, ArrayList<Hashtable<String, Object>>> data = (Hashtable<String, ArrayList<Hashtable<String, Object>>>) HttpDataWraper.getObject(HttpDataWraper.getString(result.get()));

                ArrayList<Hashtable<String, Object>> eventArr = data.get("d");
                for (Hashtable<String, Object> h : eventArr) {

                    String type = (String) h.get("objType");

                    if (type.equalsIgnoreCase("error")) {
                        // The connection is marked down and closed only when no UI is live; with a
                        // live UI the error entry is skipped.
                        if (!DeviceConfig.getUILive()) {
                            LiveChatAdapter.networkDown();
                            LiveChatAdapter.disconnect();
                        }

                    } else if (type.equalsIgnoreCase("object")) {

                        // An objString table carrying an ERROR key is handled like an error entry.
                        // Otherwise its chid selects the chat whose transcript is requested,
                        // together with the last stored message time for that chat.
                        if (!((Hashtable<String, Object>) h.get("objString")).containsKey("ERROR")) {
                            LDChatConfig.getPexUtil().handleRejoinChat((Hashtable<String, Object>) h.get("objString"));
                            String chid = LiveChatUtil.getString(((Hashtable<String, Object>) h.get("objString")).get("chid"));
                            PXRGetVisitorTranscript getVisitorTranscript = new PXRGetVisitorTranscript(chid, visitorid, LiveChatUtil.getZLDT(), LiveChatUtil.getLastMessageTime(chid));
                            getVisitorTranscript.request();
                        } else {
                            if (!DeviceConfig.getUILive()) {
                                LiveChatAdapter.networkDown();
                                LiveChatAdapter.disconnect();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

    public void request(String visitorid) {
        this.visitorid = visitorid;
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            if (preferences.contains("annonid")) {
                Hashtable<String, String> paramshash = new Hashtable<String, String>();
                paramshash.put("visitorid", visitorid);

                // Without a CONNECTED adapter the method returns without sending, yet visitorid
                // has already been stored above.
                if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                    PEXRequest leavetransfer = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/rejoinvisitor.wms", paramshash);
                    leavetransfer.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
                    leavetransfer.setMethod("POST");
                    leavetransfer.setHandler(this);
                    LiveChatAdapter.process(leavetransfer);
                }
            }
        } catch (PEXException e) {
            DeviceConfig.getLogName();
            e.getMessage();
        } catch (Exception e) {
            DeviceConfig.getLogName();
            e.getMessage();
        }
    }
}
