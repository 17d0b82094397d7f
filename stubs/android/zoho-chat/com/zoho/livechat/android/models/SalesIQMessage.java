// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.models;

import android.database.Cursor;

/** One stored chat message, read from a row of SIQ_MESSAGES. */
public class SalesIQMessage {
    private final String msgid;
    private final String sender;
    private final String dname;
    private final String text;
    private final long stime;
    private int status;
    private SalesIQMessageMeta meta;

    public SalesIQMessage(Cursor cursor) {
        msgid = cursor.getString(cursor.getColumnIndexOrThrow("MSGID"));
        sender = cursor.getString(cursor.getColumnIndexOrThrow("SENDER"));
        dname = cursor.getString(cursor.getColumnIndexOrThrow("DNAME"));
        text = cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE"));
        stime = cursor.getLong(cursor.getColumnIndexOrThrow("STIME"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("STATUS"));
    }

    public String getMsgid() {
        return msgid;
    }

    public String getSender() {
        return sender;
    }

    public String getDname() {
        return dname;
    }

    public String getText() {
        return text;
    }

    public long getStime() {
        return stime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SalesIQMessageMeta getMeta() {
        return meta;
    }

    public void setMeta(SalesIQMessageMeta meta) {
        this.meta = meta;
    }
}
