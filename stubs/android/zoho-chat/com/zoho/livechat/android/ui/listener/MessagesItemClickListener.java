// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.ui.listener;

public interface MessagesItemClickListener {
    void onContinueChat();

    void onEmailTranscriptClick();
}
