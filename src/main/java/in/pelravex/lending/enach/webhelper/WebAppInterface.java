package in.pelravex.lending.enach.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.d0.d.g_2;
import kotlin.d0.d.l_2;

@Keep
public final class WebAppInterface {
    public static final Companion Companion = new Companion(null);
    private static final boolean DBG = false;
    private static final String TAG = "WebAppInterface";
    private final EventInterface eventInterface;

    public WebAppInterface(EventInterface eventInterface) {
        l_2.f(eventInterface, "eventInterface");
        this.eventInterface = eventInterface;
    }

    @JavascriptInterface
    @Keep
    public final void successEvent(boolean success) {
        // DBG is false, so this message is never built.
        if (DBG) {
            String message = "Success: " + success;
        }
        this.eventInterface.status(success);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

}
