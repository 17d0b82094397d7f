// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.commons;

public enum SystemMessage {
    RATING_AND_FEEDBACK_COMPLETED, RATING_COMPLETED, FEEDBACK_COMPLETED
}
