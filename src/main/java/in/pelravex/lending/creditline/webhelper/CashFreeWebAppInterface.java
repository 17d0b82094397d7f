package in.pelravex.lending.creditline.webhelper;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The page's bridge, added as "CashFreeAndroid": window.CashFreeAndroid.onPaymentStatus("SUCCESS")
 * or ("FAILED"). The page calls it on a background thread; the screen is told on the main one.
 */
public final class CashFreeWebAppInterface {
    private final CashFreeEventInterface eventInterface;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CashFreeWebAppInterface(CashFreeEventInterface eventInterface) {
        this.eventInterface = eventInterface;
    }

    @JavascriptInterface
    public void onPaymentStatus(final String status) {
        handler.post(() -> eventInterface.onStatus(status));
    }
}
