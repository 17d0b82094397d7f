/*
 * Exposes a bridge object that a WebView page can call from JavaScript to report an outcome,
 * forwarding it to the MainEventInterface given at construction.
 */
package in.pelravex.lending.enach.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import in.pelravex.bankconnect.webhelper.MainEventInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class WebAppInterface {
    public static final Companion Companion = new Companion(null);
    private static final boolean DBG = false;
    private static final String TAG = "WebAppInterface";
    private final MainEventInterface eventInterface;

    public WebAppInterface(MainEventInterface eventInterface) {
        Intrinsics.checkNotNullParameter(eventInterface, "eventInterface");
        this.eventInterface = eventInterface;
    }

    /**
     * JavaScript calls into this method arrive on a WebView background thread rather than the main
     * thread, so the status callback runs there too. The boolean is passed through unchanged.
     */
    @JavascriptInterface
    @Keep
    public final void successEvent(boolean success) {
        if (DBG) {
            String message = "Success: " + success;
        }
        this.eventInterface.status(success);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
