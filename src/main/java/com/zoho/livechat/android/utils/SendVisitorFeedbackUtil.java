/*
 * Sends a visitor's chat rating and feedback text to the service as a form-encoded POST on its own
 * thread, so callers construct it and call start() rather than run(). A 200 reply whose parsed
 * body has an objString key in its first entry counts as success. On success it marks the chat's
 * stored type-6 message as delivered with the sent rating and text, syncs that message through the
 * content resolver, and sends a refreshchat local broadcast. It then posts a task to the app
 * handler so a registered chat handler receives rating and feedback callbacks.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.wms.common.HttpDataWraper;

import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class SendVisitorFeedbackUtil extends Thread {
    private static final char PARAMETER_EQUALS_CHAR = '=';
    private static final char PARAMETER_DELIMITER = '&';
    /**
     * Chat id, used both to find the stored feedback message and as the chid extra of the refresh
     * broadcast.
     */
    private String chid;
    /**
     * A rating of 0 means no rating: it is neither sent nor reported to the chat handler.
     */
    private int rate;
    private String visitorid;
    private String msg;

    public SendVisitorFeedbackUtil(int rate,String msg,String chid, String visitorid ) {
        this.rate = rate;
        this.msg = msg;
        this.chid = chid;
        this.visitorid = visitorid;
    }

    /**
     * Joins entries as name=value with & between, URL-encoding values but not names; for example
     * {visitorid: "a b"} gives "visitorid=a+b". A null map gives "", and order follows the map's
     * iteration order.
     */
    private static String createQueryStringForParameters(Map<String, String> parameters) {
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
            boolean firstParameter = true;
            for (String parameterName : parameters.keySet()) {
                if (!firstParameter) {
                    parametersAsQueryString.append(PARAMETER_DELIMITER);
                }
                parametersAsQueryString.append(parameterName).append(PARAMETER_EQUALS_CHAR).append(URLEncoder.encode(parameters.get(parameterName)));
                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }

    @Override
    public void run() {
        try {
            String screenname = LiveChatUtil.getScreenName();
            // Gives serviceUrl + "/" + screenname + "/visitorfeedback.ls".
            String urlString = UrlUtil.getServiceUrl() + "/" + screenname + "/visitorfeedback" + (".ls");
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Connect and read each time out after 30 seconds; a timeout throws and is caught by
            // the outer catch.
            conn.setConnectTimeout(30000);
            conn.addRequestProperty("x-appkey", LiveChatUtil.getAppkey());
            conn.addRequestProperty("x-accesskey", LiveChatUtil.getAccesskey());
            conn.addRequestProperty("x-bundleid",ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            conn.setReadTimeout(30000);
            Map<String,String> params = new HashMap<String,String>();
            params.put("visitorid", visitorid);
            // The message is sent only when non-empty, email only when the visitor has one, and
            // rating only when non-zero.
            if(msg != null && !msg.equals("")) {
                params.put("msg", msg);
            }

            if(ZohoLiveChat.Visitor.getEmail()!=null) {
                params.put("email", ZohoLiveChat.Visitor.getEmail());
            }

            if(rate!=0){
                params.put("rating", String.valueOf(rate));
            }

            conn.setFixedLengthStreamingMode(createQueryStringForParameters(params).getBytes().length);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            PrintWriter out = new PrintWriter(conn.getOutputStream());
            out.print(createQueryStringForParameters(params));
            out.flush();
            out.close();

            // Any status other than 200 ends the thread without touching the stored message or
            // notifying handlers.
            int statusCode = conn.getResponseCode();
            if(statusCode==200) {
                InputStream in = conn.getInputStream();
                int b;
                StringBuffer buf = new StringBuffer();
                while ((b = in.read()) != -1) {
                    // Each byte becomes one char, so multi-byte UTF-8 text is not decoded; only
                    // the structure checked below matters here.
                    buf.append((char) b);
                }
                in.close();
                conn.disconnect();
                // Local updates happen only if the body is non-blank, parses to a non-empty list,
                // and its first entry contains objString; otherwise the method returns early.
                if(buf.toString().trim().length() > 0) {
                    ArrayList<Hashtable> params2 = (ArrayList<Hashtable>) HttpDataWraper.getObject(buf.toString());
                    if (params2 != null && params2.size() > 0) {
                        if (!params2.get(0).containsKey("objString"))
                            return;
                    } else
                        return;
                } else {
                    return;
                }

                // Mark the stored feedback message of this chat as delivered and refresh the chat
                Cursor c = null;
                try {
                    // Looks up messages of type 6 for this chat; only the first matching row is
                    // updated.
                    c = CursorUtility.INSTANCE.executeQuery("SIQ_MESSAGES",null,"TYPE=? and CHATID =?",new String[]{String.valueOf(6),chid},null,null,null,null);
                    if (c.moveToNext()) {
                        SalesIQMessage message = new SalesIQMessage(c);
                        // The stored meta is replaced with the rating and text just sent, so the
                        // chat view shows what the server accepted.
                        message.setMeta(new SalesIQMessageMeta(rate,msg));
                        message.setStatus(ZohoLDContract.MSGSTATUS.DELIVERED.value());
                        CursorUtility.INSTANCE.syncMessage(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(),message);
                        // The refreshchat broadcast carries the chat id so receivers can reload
                        // that chat after the sync.
                        Intent intent = new Intent("receivelivechat");
                        intent.putExtra("message", "refreshchat");
                        intent.putExtra("chid", chid);
                        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
                    }
                } catch (Exception e){
                    DeviceConfig.getLogName();
                    e.toString();
                } finally {
                    // The cursor is closed whether or not the update or broadcast threw.
                    if (c != null)
                        c.close();
                }

                try {
                    // Callbacks run on the handler's thread, not this worker thread. Each callback
                    // first writes the value into the shared chat object passed to the handler.
                    ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                        public void run() {
                            if (ZohoLiveChat.Admin.getChathandler() != null) {
                                if (rate != 0) {
                                    LDChatConfig.chatObject.setRating(rate);
                                    ZohoLiveChat.Admin.getChathandler().handleRating(LDChatConfig.chatObject);
                                }
                                if (msg != null && msg.length() > 0) {
                                    LDChatConfig.chatObject.setFeedbackmessage(msg);
                                    ZohoLiveChat.Admin.getChathandler().handleFeedback(LDChatConfig.chatObject);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
