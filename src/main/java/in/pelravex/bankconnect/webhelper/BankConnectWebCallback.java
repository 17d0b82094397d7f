/*
 * Object exposed to page JavaScript as a bridge. Its onResult forwards the payload string
 * unchanged to the NetBankingWebInterface passed to the constructor.
 */
package in.pelravex.bankconnect.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BankConnectWebCallback {
    private static final boolean DBG = false;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = BankConnectWebCallback.class.getSimpleName();
    private final NetBankingWebInterface bankingWebInterface;

    public BankConnectWebCallback(NetBankingWebInterface netBankingWebInterface) {
        Intrinsics.checkNotNullParameter(netBankingWebInterface, "bankingWebInterface");
        this.bankingWebInterface = netBankingWebInterface;
    }

    @JavascriptInterface
    @Keep
    public final void onResult(String str) {
        Intrinsics.checkNotNullParameter(str, "payload");
        if (DBG) {
            String message = "Result: " + str;
        }
        this.bankingWebInterface.onResult(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
