/*
 * A WebChromeClient that answers the page's requests for new windows. It builds a popup WebView
 * inside a fullscreen AlertDialog and hands it back through the WebViewTransport in the request
 * message. The popup and its dialog are kept in fields so the close callbacks can reach them. The
 * other overrides only log when DBG is on and then defer to the default behaviour.
 */
package `in`.pelravex.bankconnect.webhelper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed when the code is shrunk.
 */
@Keep
internal class MainWebChromeClient internal constructor(private val progressBar: ProgressBar) : WebChromeClient() {
    /**
     * A fixed user agent string given to every popup WebView in place of its default.
     */
    private val uanormal =
        "Mozilla/5.0 (Linux; U; Android 2.3.3; en-gb; Nexus S Build/GRI20) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1"
    /**
     * Hold the latest popup and its dialog. Each new popup replaces both, so onCloseWindow only
     * dismisses the latest dialog.
     */
    private var webviewPop: WebView? = null
    private var builder: android.app.AlertDialog? = null

    /**
     * Shows the popup in a plain Dialog that is dismissed when the page closes the window. It
     * expects resultMsg to carry a WebViewTransport and casts without checking.
     */
    private fun createWindow(context: Context, resultMsg: Message?) {
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
        }

        val dialog: Dialog = Dialog(context).apply {
            setContentView(webView)
        }
        dialog.show()

        webView.webChromeClient = object :  WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                dialog.dismiss()
            }
        }

        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = webView
        resultMsg.sendToTarget()
    }

    private fun createWindow1(context: Context, resultMsg: Message?) {

        // The popup has JavaScript, DOM storage and automatic window opening on, with file and
        // content access off.
        webviewPop = WebView(context)
        webviewPop!!.webChromeClient = WebChromeClient()
        webviewPop!!.apply {
            settings.run {
                javaScriptEnabled = true; setDomStorageEnabled(true); setAllowFileAccess(false); setAllowContentAccess(
                false
            ); setAllowUniversalAccessFromFileURLs(false); setAllowFileAccessFromFileURLs(false); setJavaScriptCanOpenWindowsAutomatically(
                true
            ); savePassword = true; saveFormData = true
                userAgentString = uanormal
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
            }
            // Replaces the plain client set just above. Closing the page dismisses the dialog, and
            // onShowFileChooser claims the request by returning true and only logs.
            webviewPop!!.webChromeClient = object: WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    builder?.dismiss()
                }

                override fun onShowFileChooser(
                    webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    if (DBG) { Log.i(TAG,  "Showing file chooser")}
                   return true
               }
            }
        }
        builder = AlertDialog.Builder(
            context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        ).create()
        builder!!.setView(webviewPop)
        // Captures the current popup, so the dismiss listener destroys this dialog's WebView even
        // after webviewPop points to a later popup.
        val popup = webviewPop
        builder!!.setOnDismissListener { popup?.destroy() }
        // Destroys the popup and then dismisses the dialog, which also fires the dismiss listener
        // above.
        builder!!.setButton(
            AlertDialog.BUTTON_NEGATIVE, "Close"
        ) { dialog, which ->
            webviewPop?.destroy()
            dialog.dismiss()
        }
        builder!!.show()
        // Clearing these flags lets the dialog take focus and bring up the soft keyboard for forms
        // in the popup.
        builder!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // setAcceptThirdPartyCookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webviewPop, true)
        }
        // Hands the popup back only when the message holds a transport. sendToTarget then delivers
        // it so the new window loads in the popup.
        if (resultMsg?.obj is WebView.WebViewTransport) {
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = webviewPop
        }
        resultMsg?.sendToTarget()
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        if (DBG) {
            println("Close Window: ${window?.context}")
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (DBG) {
            println("Console Message: ${consoleMessage?.message()}")
        }
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returns true for every request. Without a view context, no popup is made and the message is
     * never sent.
     */
    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        if (DBG) {
            println("Is Dialog: $isDialog")
        }
        if (DBG) {
            println("Is User Gesture: $isUserGesture")
        }
        if (DBG) {
            println("Result Message: $resultMsg")
        }
        val context = view?.context
        if (context != null) {
            createWindow1(context, resultMsg)
        }
        return true
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (DBG) {
            println("Js Alert Url: $url")
        }
        if (DBG) {
            println("Js Alert Message: $message")
        }
        if (DBG) {
            println("Js Result: $result")
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (DBG) {
            println("Progress Changed to: $newProgress")
        }
    }

    companion object {
        /**
         * While false, every debug print and log in this class is skipped.
         */
        private const val DBG: Boolean = false
        private val TAG: String = MainWebChromeClient::class.java.simpleName
    }
}
