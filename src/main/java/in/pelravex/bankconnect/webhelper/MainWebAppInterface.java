/*
 * JavaScript bridge whose successEvent method passes the boolean sent by the page on to
 * MainEventInterface.status.
 */
package in.pelravex.bankconnect.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MainWebAppInterface {
    private static final boolean DBG = false;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = MainWebAppInterface.class.getSimpleName();
    private final MainEventInterface mainEventInterface;

    public MainWebAppInterface(MainEventInterface mainEventInterface) {
        Intrinsics.checkNotNullParameter(mainEventInterface, "mainEventInterface");
        this.mainEventInterface = mainEventInterface;
    }

    @JavascriptInterface
    @Keep
    public final void successEvent(boolean z) {
        // DBG is a constant false, so this message is never built at run time.
        if (DBG) {
            String message = "Success: " + z;
        }
        this.mainEventInterface.status(z);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
