package com.valteto.mobile.hfc.testing

import android.webkit.WebView
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity

/**
 * The payment gateway's page in BilldeskPaymentActivity's WebView, as a user goes through it, for
 * the tests: the start command's [Web] loads the page the activity asked for, presses Pay (its form
 * posted, the redirect put to the activity's WebViewClient) and answers the script the activity
 * evaluates for the answer page's body.
 */
object Gateway {
    /** the gateway page's text (HTML) */
    fun page(activity: BilldeskPaymentActivity): String = load(activity).let { (web, view) -> web.html(view)!! }

    /** presses the page's Pay: the answer page's text (HTML) */
    fun pay(activity: BilldeskPaymentActivity): String {
        val (web, view) = load(activity)
        check(web.click(listOf(view), "Pay", 1)) { "no Pay on the gateway's page" }
        web.tick(listOf(view))
        return web.html(view)!!
    }

    private fun load(activity: BilldeskPaymentActivity): Pair<Web, WebView> {
        val view = activity.findViewById<WebView>(R.id.webview)
        return Web().apply { tick(listOf(view)) } to view
    }
}
