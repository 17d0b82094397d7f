/*
 * Sends one chat message as an ANNON_CHAT_MSG PEX task and mirrors its delivery state into the
 * local message table. The constructor fixes the chat id and message; process sends it, and the
 * callbacks move the stored row to ONPROGRESS before sending, then to SENT or FAILURE. Each status
 * change updates the row matched by the message id and broadcasts a refresh for that chat, so open
 * chat screens redraw.
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXResponse;
import com.zoho.wms.common.pex.PEXTask;
import com.zoho.wms.common.pex.PEXTaskTypes;

import java.util.Hashtable;

public class PXRSendChatMessage implements PEXEventHandler {

    private String chid;
    private SalesIQMessage message;

    public PXRSendChatMessage(String chid, SalesIQMessage message) {
        this.chid = chid;
        this.message = message;
    }

    @Override
    public void onComplete(PEXResponse result, boolean success) {
        if (success) {
            handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.SENT);
        } else {
            handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
        }
    }

    @Override
    public void onFailure(PEXError error) {
        handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
    }

    @Override
    public void onTimeOut(PEXEvent event) {
        handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
    }

    @Override
    public void onProgress(PEXResponse result) {

    }

    @Override
    public void onBeforeSend(PEXEvent event) {
        handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.ONPROGRESS);
    }

    @Override
    public void onSuccess(PEXResponse result) {

    }

    /**
     * When CONNECTED, the message fields, the session id and the display name go out as task
     * parameters. When DISCONNECTED, the message is marked failed at once. Any other status leaves
     * the row unchanged and sends nothing.
     */
    public void process() {
        if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
            Hashtable<String, String> paramHash = new Hashtable<>();
            paramHash.put("chid", chid);
            paramHash.put("sender", message.getSender());
            paramHash.put("sid", LiveChatUtil.getSID());
            paramHash.put("msg", message.getText());
            paramHash.put("msgid", message.getMsgid());
            paramHash.put("dname", message.getDname());
            try {
                PEXEvent task = new PEXTask(PEXTaskTypes.ANNON_CHAT_MSG, paramHash);
                task.setHandler(this);
                LiveChatAdapter.process(task);
            } catch (PEXException e) {
                // A task that cannot be built or queued marks the message failed, so it does not
                // stay in its earlier state.
                handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
                DeviceConfig.getLogName();
                e.getMessage();
            }
        } else if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.DISCONNECTED) {
            handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
        }
    }

    /**
     * Stores the status's numeric value in STATUS for rows whose MSGID equals msgid. It then sends
     * a local "receivelivechat" broadcast with message "refreshchat", movetolast "true" and this
     * chid; the broadcast goes out even when no row matched.
     */
    private void handleStatus(String msgid, ZohoLDContract.MSGSTATUS status) {
        ContentResolver contentResolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("STATUS", Integer.valueOf(status.value()));
        contentResolver.update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{msgid});

        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("movetolast", "true");
        intent.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
    }
}
