/*
 * Extends the shared WebView client so that, one second after each page finishes loading, an
 * injected script hides the element with id bcnavbar.
 */
package `in`.pelravex.bankconnect.screens.netbanking.webhelper

import android.webkit.WebView
import android.widget.ProgressBar
import `in`.pelravex.bankconnect.webhelper.MainWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NetBankingWebViewClient(progressBar: ProgressBar) : MainWebViewClient(progressBar) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others started in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Hides the page's navigation bar through injected JavaScript
    private fun hideToolbar(view: WebView?) {
        view?.loadUrl("javascript:(function() {\n" +
                "        document.getElementById('bcnavbar').style.display='none';\n" +
                "})()")
    }

    /**
     * Waits off the main thread, then switches to Main because WebView calls must run on the UI
     * thread.
     */
    internal suspend fun hideToolbarWithDelay(view: WebView?) {
        delay( 1000)
        withContext(Dispatchers.Main){
            hideToolbar(view)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Each finished page load schedules its own delayed hide.
        scope.launch {
             hideToolbarWithDelay(view)
        }
    }

}
