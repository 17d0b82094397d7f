/*
 * Handles requests from a page to open a new window by building a second WebView inside a
 * full-screen alert dialog and handing it back to the requesting WebView through the transport
 * message. onCreateWindow passes the context and message to createWindow1. createWindow1
 * configures the popup, ties its page events to the progress bar given to the constructor, and
 * keeps the popup in webviewPop and its dialog in builder. When the page closes itself, the Close
 * button is pressed or the dialog is otherwise dismissed, the dialog goes away and the popup
 * WebView is destroyed. The remaining callbacks only log when DEBUG is on and then defer to the
 * base class.
 */
package `in`.pelravex.lending.core.webhelper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.Keep

@Keep
class MainWebChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {

    /**
     * The popup from the latest createWindow1 call; each new window request replaces it.
     */
    private var webviewPop: WebView? = null
    /**
     * The dialog hosting the latest popup, replaced on each new window request like webviewPop.
     */
    private var builder: AlertDialog? = null

    /**
     * User agent set on every popup WebView, so pages in the popup see this string and not the
     * device default.
     */
    private val uanormal = "Mozilla/5.0 (Linux; U; Android 2.3.3; en-gb; Nexus S Build/GRI20) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1"

    /**
     * Lets a page in the popup close its own window. A script close dismisses the hosting dialog,
     * and the dismiss listener set in createWindow1 then destroys the popup WebView.
     */
    private class PopupChromeClient(private val dialog: Dialog) : WebChromeClient() {

        override fun onCloseWindow(window: WebView) {
            dialog.dismiss()
        }
    }

    /**
     * Returning true tells WebView that a new window is being supplied, and createWindow1
     * completes the message. If view or its context is null, createWindow1 is not called.
     */
    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {

        if (DEBUG) Log.d(
            TAG, "Is Dialog: $isDialog"
        )

        if (DEBUG) Log.d(
            TAG, "Is User Gesture: $isUserGesture"
        )

        if (DEBUG) Log.d(
            TAG, "Result Message: $resultMsg"
        )

        view?.context?.let {
            createWindow1(it, resultMsg)
        }
        return true
    }

    private fun createWindow(context: Context, resultMsg: Message?) {

        val view = WebView(context)

        val settings = view.getSettings()

        settings.javaScriptEnabled = true

        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.show()

        view.webChromeClient = PopupChromeClient(dialog)

        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = view
        resultMsg.sendToTarget()
    }

    /**
     * The popup is configured, placed in the dialog and shown before the transport is filled and
     * sent, so the requested page loads into a view that is already on screen.
     */
    private fun createWindow1(context: Context, resultMsg: Message?) {

        val webViewNew = WebView(context)
        // Placeholder client, replaced below by PopupChromeClient once the dialog exists.
        webViewNew.webChromeClient = WebChromeClient()

        val webSetting = webViewNew.getSettings()
        webSetting.javaScriptEnabled = true
        webSetting.savePassword = true
        webSetting.saveFormData = true
        webSetting.userAgentString = uanormal

        webViewNew.isVerticalScrollBarEnabled = false
        webViewNew.isHorizontalScrollBarEnabled = false
        webviewPop = webViewNew
        webViewNew.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {

                if (DEBUG) Log.d(TAG, "Finished Url: $url")
                // Hides the progress bar passed to this client's constructor; onPageStarted shows
                // the same bar again.
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                if (DEBUG) Log.d(TAG, "Page Started: $url")
                progressBar.visibility = View.VISIBLE
            }

            // Only http and https URLs stay in the popup, because returning false lets WebView
            // load them. Any other scheme goes to an ACTION_VIEW intent. For example, "mailto:x"
            // fails both startsWith checks, so an intent is started and true stops the popup from
            // loading it. If no app can handle it, the exception is logged when DEBUG is on and
            // the link is dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (DEBUG) Log.d(TAG, "shouldOverrideUrlLoading url: $url")
                // Non-web schemes are handed to other apps instead of the popup
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                        if (DEBUG) Log.d(TAG, "shouldOverrideUrlLoading Exception: $e")
                    }
                    return true
                }
                return false
            }
        }

        // create() builds the dialog without showing it, so the client, listeners, view and button
        // can be attached first. The full-screen theme makes the popup cover the screen.
        builder = AlertDialog.Builder(
            context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        ).create()

        builder?.let { webViewNew.webChromeClient = PopupChromeClient(it) }
        // Destroys the popup WebView on any dismissal of the dialog, whether from the button or
        // from the page closing itself.
        builder?.setOnDismissListener { webViewNew.destroy() }

        builder?.setView(webviewPop)

        builder?.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            "Close",
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    webViewNew.destroy()
                    di.dismiss()
                }
            })

        builder?.show()

        // AlertDialog can set these flags when its content holds no text field. Clearing them
        // after show lets the WebView take focus and bring up the soft keyboard for form fields in
        // the popup.
        builder?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie control exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) cookieManager.setAcceptThirdPartyCookies(
            webviewPop, true
        )

        (resultMsg?.obj as? WebView.WebViewTransport)?.webView = webviewPop
        // Once the transport holds webviewPop, sending the message makes WebView load the
        // requested page into the popup. If obj is not a transport, the message is still sent with
        // no view attached.
        resultMsg?.sendToTarget()
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        if (DEBUG) Log.d(TAG, "Close window")
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (DEBUG) Log.d(TAG, "Progress Changed to: $newProgress")
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (DEBUG) Log.d(
            TAG, "Console Message: ${consoleMessage?.message()}"
        )
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Only logs; the base class result decides whether WebView shows its default alert.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?)
            : Boolean {
        if (DEBUG) Log.d(TAG, "Js Alert Url: $url")
        if (DEBUG) Log.d(TAG, "Js Alert Message: $message")
        if (DEBUG) Log.d(TAG, "Js Result: $result")
        return super.onJsAlert(view, url, message, result)
    }

    companion object {
        /**
         * A compile-time false, so every guarded Log call in this class is skipped.
         */
        private const val DEBUG = false
        private val TAG = MainWebChromeClient::class.java.simpleName
    }
}
