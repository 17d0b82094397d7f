/*
 * Drives a progress bar from WebView page events and keeps link navigation inside the same WebView
 * by reloading each overridden request itself. The bar, passed in at construction, is the only
 * instance state the callbacks touch.
 */
package in.pelravex.lending.core.webhelper;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MainWebViewClient extends WebViewClient {

    private static final boolean DBG = false;
    private static final String TAG = MainWebViewClient.class.getSimpleName();

    private final ProgressBar progressBar;

    public static final Companion Companion = new Companion(null);

    public MainWebViewClient(ProgressBar progressBar) {

        super();
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        // The constructor rejects a null bar so the page callbacks can use it without checks.
        this.progressBar = progressBar;

    }

    @Override
    public void onPageFinished(WebView webview, String url) {

        super.onPageFinished(webview, url);
        if (DBG) {
            String message = "Finished Url: " + url;
        }
        // Runs for every finished load, including loads started from shouldOverrideUrlLoading.
        this.progressBar.setVisibility(8);

    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {

        super.onPageStarted(webview, url, bitmap);
        if (DBG) {
            String message = "Page Started: " + url;
        }
        // Changes the bar's visibility for each new load; onPageFinished reverses it.
        this.progressBar.setVisibility(0);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webResourceRequest) {

        if (DBG) {
            String message = "Method: " + (webResourceRequest != null ? webResourceRequest.getMethod() : null);
        }
        if (DBG) {

            String message = "Override Url Loading: " + (webResourceRequest != null ? webResourceRequest.getUrl() : null);

        }
        if (webview != null) {
            String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
            // The request's URL is replayed with loadUrl, and returning true tells the WebView
            // that this client handled it, so the pending navigation is dropped in favour of this
            // load, which fires onPageStarted again.
            webview.loadUrl(url);
            return true;

        }
        // False is returned only when loadUrl was not called above.
        return false;

    }

    /**
     * Holds no members; its marker-taking constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

            this();

        }
    }

}
