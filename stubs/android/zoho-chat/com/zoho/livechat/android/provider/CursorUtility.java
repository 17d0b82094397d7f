// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.zoho.livechat.android.models.SalesIQMessage;

/** Messages go through the chat content provider; without the SDK there is none, so no rows. */
public enum CursorUtility {
    INSTANCE;

    public Cursor executeQuery(String table, String[] columns, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy, String limit) {
        return new MatrixCursor(new String[]{"MSGID", "SENDER", "DNAME", "MESSAGE", "STIME", "STATUS"});
    }

    public void syncMessage(ContentResolver resolver, SalesIQMessage message) {
        ContentValues values = new ContentValues();
        values.put("STATUS", message.getStatus());
        resolver.update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{message.getMsgid()});
    }
}
