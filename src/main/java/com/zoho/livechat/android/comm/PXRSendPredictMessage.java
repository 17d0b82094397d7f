/*
 * Posts a visitor's message text for a chat to sendprdctmsg.mls and, once the server confirms,
 * clears the end-chat timer state. process sends only while the adapter is CONNECTED, filling the
 * sender, session id and display name from LiveChatUtil. onComplete then removes the timer
 * preferences and broadcasts "endchattimer" on "receivelivechat". The other callbacks are empty,
 * so failures and timeouts leave the timer preferences in place.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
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

public class PXRSendPredictMessage implements PEXEventHandler{

    @Override
    public void onComplete(PEXResponse result, boolean success) {

        // A null result counts as no confirmation even when success is true, and the timer
        // preferences are kept.
        if(result != null &&  success){
            LiveChatUtil.removeTimerPreferences();
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "endchattimer");
            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);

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
    public void onSuccess(PEXResponse result)
    {

    }

    public void process(String message, String chid){
        try {
            // These preferences are consulted only on the non-CONNECTED branches below.
            SharedPreferences preferences = DeviceConfig.getPreferences();
            if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                Hashtable<String, String> paramHash = new Hashtable<String, String>();
                paramHash.put("chid", chid);
                paramHash.put("sender", LiveChatUtil.getAnnonID());
                paramHash.put("sid", LiveChatUtil.getSID());
                paramHash.put("msg", message);
                paramHash.put("dname",LiveChatUtil.getVisitorName());


                PEXRequest request = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendprdctmsg.mls", paramHash);
                request.addHeader("X-Pex-Agent",DeviceConfig.getUserAgentDetails());
                request.setMethod("POST");
                request.setHandler(this);
                LiveChatAdapter.process(request);
            }
            else if (chid == null) {
                DeviceConfig.getLogName();
            }
            else if (!preferences.contains("annonid")) {
                DeviceConfig.getLogName();
            }
            else if (!preferences.contains("sid")) {
                DeviceConfig.getLogName();
            }
        } catch (PEXException e) {
            DeviceConfig.getLogName();
            e.getMessage();
        }
        catch (WMSEventException e) {
            e.printStackTrace();
        }

    }
}
