package com.valteto.mobile.hfc.testing

import android.webkit.WebView
import com.google.gson.GsonBuilder
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The payment gateway's page in BilldeskPaymentActivity's WebView, as a user goes through it:
 * Robolectric's WebView loads no page, so the page the activity asked for is fetched from the
 * stand-in, its Pay form posted, and the answer page handed to the activity's WebViewClient as its
 * load would (page finished, then the body's HTML from the script the activity evaluates).
 */
object Gateway {
    /** the gateway page's text (HTML) */
    fun page(activity: BilldeskPaymentActivity): String = get(shadowOf(web(activity)).lastLoadedUrl)

    fun pay(activity: BilldeskPaymentActivity): String {
        val web = web(activity)
        val html = page(activity)
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val txn = Regex("name=\"txn\" value=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val post = URL(URL(shadowOf(web).lastLoadedUrl), action).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("txn=${URLEncoder.encode(txn, "UTF-8")}".toByteArray()) }
        val answerUrl = post.getHeaderField("Location")
        post.disconnect()
        val answer = get(answerUrl)
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, answerUrl, null)
        client.onPageFinished(web, answerUrl)
        val body = Regex("<body>.*</body>", RegexOption.DOT_MATCHES_ALL).find(answer)!!.value
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(GsonBuilder().disableHtmlEscaping().create().toJson(body))
        return answer
    }

    private fun web(activity: BilldeskPaymentActivity): WebView = activity.findViewById(R.id.webview)

    private fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        try { (if (responseCode < 400) inputStream else errorStream).readBytes().toString(Charsets.UTF_8) } finally { disconnect() }
    }
}
