/*
 * Exposes a single method, successEvent, to JavaScript running in any WebView this object is added
 * to, and relays the boolean the page passes to the MainEventInterface given at construction. Keep
 * annotations on the class and the method preserve the names the page calls.
 */
package in.pelravex.lending.core.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import in.pelravex.bankconnect.webhelper.MainEventInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MainWebAppInterface {

    private static final String TAG = "MainWebAppInterface";

    private final MainEventInterface mainEventInterface;

    private static final boolean DBG = false;

    public static final Companion Companion = new Companion(null);

    public MainWebAppInterface(MainEventInterface mainEventInterface) {

        // Rejects a null receiver so that successEvent can forward without a check.
        Intrinsics.checkNotNullParameter(mainEventInterface, "mainEventInterface");
        this.mainEventInterface = mainEventInterface;

    }

    @Keep
    @JavascriptInterface
    public final void successEvent(boolean z) {
        if (DBG) {
            String message = "Success: " + z;
        }
        this.mainEventInterface.status(z);
    }

    /**
     * An empty holder; the static instance above carries no state.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

            this();

        }

    }

}
