// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    /** The theme's colorPrimary. */
    public static int fetchPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
