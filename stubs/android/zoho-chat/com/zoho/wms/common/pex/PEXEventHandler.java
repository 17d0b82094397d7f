// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.wms.common.pex;

public interface PEXEventHandler {
    void onComplete(PEXResponse result, boolean success);

    void onFailure(PEXError error);

    void onTimeOut(PEXEvent event);

    void onProgress(PEXResponse result);

    void onBeforeSend(PEXEvent event);

    void onSuccess(PEXResponse result);
}
