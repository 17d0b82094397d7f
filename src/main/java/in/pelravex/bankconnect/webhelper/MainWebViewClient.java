/*
 * WebView client that shows the given progress bar while a page loads and hides it once loading
 * finishes. It also takes over link navigations by loading the requested URL into the same
 * WebView. Each such load starts a new page cycle, which triggers the show and hide callbacks
 * again.
 */
package in.pelravex.bankconnect.webhelper;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class MainWebViewClient extends WebViewClient {
    private static final boolean DBG = false;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = MainWebViewClient.class.getSimpleName();
    private final ProgressBar progressBar;

    public MainWebViewClient(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.progressBar = progressBar;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (DBG) {
            String message = "Finished Url: " + str;
        }
        // 8 is View.GONE, so the finished page's bar no longer takes up layout space.
        this.progressBar.setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (DBG) {
            String message = "Page Started: " + str;
        }
        // 0 is View.VISIBLE, which shows the bar again for every new page load, including loads
        // started by shouldOverrideUrlLoading.
        this.progressBar.setVisibility(0);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (DBG) {
            String message = "Method: " + (webResourceRequest != null ? webResourceRequest.getMethod() : null);
        }
        if (DBG) {
            String message = "Override Url Loading: " + (webResourceRequest != null ? webResourceRequest.getUrl() : null);
        }
        // Calling loadUrl and returning true means this client has taken over the navigation, so
        // the WebView does not go on with the original request itself.
        if (webView != null) {
            webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
            return true;
        }
        // Without a WebView to load into, returning false lets the WebView handle the requested URL itself.
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
