package in.pelravex.lending.payment.webhelper;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The page's bridge, added as "CashFreeAndroid": window.CashFreeAndroid.onPaymentStatus("SUCCESS")
 * or ("FAILED"). The page calls it on a background thread; the listener is told on the main one.
 */
public final class CashFreeWebAppInterface {
    private final CashFreeEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CashFreeWebAppInterface(CashFreeEventListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onPaymentStatus(final String status) {
        handler.post(() -> listener.onPaymentStatus(status));
    }
}
