package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.FormElement
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.WeakHashMap

/**
 * The start command's web views, as a phone's: a page the app loads (loadUrl, loadData) is fetched
 * from its address, its WebViewClient gets the calls a WebView makes (page started, redirects and
 * links through shouldOverrideUrlLoading, page finished), a script the app evaluates for the page's
 * HTML gets it, and the page's text, links, buttons and fields can be read, typed into and clicked
 * (a form is posted). A plain call of an interface the app added with addJavascriptInterface
 * (`Name.method('text', true, 1)` in an onclick or a script of the page) calls that method.
 * No other script runs.
 */
class Web {
    private class Page(val url: String, val doc: Document)

    private val asked = WeakHashMap<WebView, List<Any?>>()
    private val pages = WeakHashMap<WebView, Page>()
    private val answered = WeakHashMap<WebView, Any>()

    /** loads what each web view under [roots] was asked for since last time, and answers its scripts */
    fun tick(roots: List<View>) = roots.flatMap { webViews(it) }.forEach { view ->
        val s = shadowOf(view)
        val now = listOf(s.lastLoadedUrl, s.lastLoadDataWithBaseURL, s.lastLoadData)
        val before = asked.put(view, now) ?: listOf(null, null, null)
        when {
            now[0] !== before[0] -> s.lastLoadedUrl.let { if (!it.startsWith("javascript:")) open(view, it) }
            now[1] !== before[1] -> s.lastLoadDataWithBaseURL.let { show(view, it.baseUrl ?: "about:blank", it.data) }
            now[2] !== before[2] -> s.lastLoadData.let { show(view, "data:${it.mimeType}", if (it.encoding == "base64") String(android.util.Base64.decode(it.data, 0)) else it.data) }
        }
        answer(view)
    }

    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()

    /** fetches [url] (posting [form]), following redirects one by one through the client, and shows the page */
    private fun open(view: WebView, url: String, form: String? = null) {
        var next = url
        var body = form
        while (true) {
            val page = try {
                val c = URL(resolved(next)).openConnection() as HttpURLConnection
                c.instanceFollowRedirects = false
                if (body != null) {
                    c.requestMethod = "POST"
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    c.outputStream.use { it.write(body!!.toByteArray()) }
                }
                val location = c.getHeaderField("Location")
                if (c.responseCode in 300..399 && location != null) {
                    c.disconnect()
                    next = URL(URL(next), location).toString()
                    body = null
                    if (overridden(view, next, redirect = true)) return
                    continue
                }
                try { (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes()?.toString(Charsets.UTF_8).orEmpty() } finally { c.disconnect() }
            } catch (e: Exception) {
                shadowOf(view).webViewClient?.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, e.toString(), next)
                "<h2>Webpage not available</h2><p>The webpage at $next could not be loaded: $e</p>"
            }
            return show(view, next, page)
        }
    }

    /** where the phone's network finds [url]: a page of the lender's web site (its host's setting lender.site.<host>) at the stand-in site */
    private fun resolved(url: String): String = URL(url).let { u -> System.getProperty("lender.site.${u.host}")?.plus(u.file) ?: url }

    /** asks the client about going to [url], as a WebView does for links and redirects: true when the app took it */
    private fun overridden(view: WebView, url: String, redirect: Boolean = false): Boolean {
        val s = shadowOf(view)
        val client = s.webViewClient
        if (client == null) {
            // a WebView without a client hands a link to the phone's browser
            if (!redirect) view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return !redirect
        }
        val before = s.lastLoadedUrl
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = redirect
            override fun hasGesture() = !redirect
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return client.shouldOverrideUrlLoading(view, request) || s.lastLoadedUrl !== before
    }

    /** [html] as the page at [url]: its scripts' plain calls run, then the client hears it finished */
    private fun show(view: WebView, url: String, html: String) {
        val s = shadowOf(view)
        println("  [device] page $url")
        s.webViewClient?.onPageStarted(view, url, null)
        val doc = Jsoup.parse(html, url).apply { outputSettings().prettyPrint(false) }
        pages[view] = Page(url, doc)
        doc.select("script").forEach { call(view, it.data()) }
        s.webViewClient?.onPageFinished(view, url)
        s.webChromeClient?.onProgressChanged(view, 100)
    }

    /** answers the script the app evaluated last: the page's (or its body's) HTML where it asks for it */
    private fun answer(view: WebView) {
        val s = shadowOf(view)
        val callback = s.lastEvaluatedJavascriptCallback ?: return
        val doc = pages[view]?.doc ?: return
        if (answered.put(view, callback) === callback) return
        val script = s.lastEvaluatedJavascript
        val html = if ("HTML" in script) (if ("body" in script) doc.body() else doc).outerHtml() else null
        callback.onReceiveValue(GsonBuilder().disableHtmlEscaping().create().toJson(html))
    }

    /** runs each plain call in [script] of an interface the app added: `Name.method(literals)`, `window.` before it or not */
    private fun call(view: WebView, script: String) {
        val literal = """\s*('(?:[^'\\]|\\.)*'|"(?:[^"\\]|\\.)*"|-?[\d.]+|true|false|null)\s*"""
        for (m in Regex("""(?:window\.)?(\w+)\.(\w+)\(((?:$literal(?:,$literal)*)?)\)""").findAll(script)) {
            val target = shadowOf(view).getJavascriptInterface(m.groupValues[1]) ?: continue
            val args = JsonParser.parseString("[${m.groupValues[3]}]").asJsonArray.toList()
            val method = target.javaClass.methods.firstOrNull {
                it.name == m.groupValues[2] && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: continue
            println("  [device] the page calls ${m.groupValues[1]}.${m.groupValues[2]}(${m.groupValues[3]})")
            method.invoke(target, *args.zip(method.parameterTypes) { a, t -> value(a, t) }.toTypedArray())
        }
    }

    private fun value(a: JsonElement, type: Class<*>): Any? = if (a.isJsonNull) null else when (type.kotlin.javaObjectType) {
        Boolean::class.javaObjectType -> a.asBoolean
        Int::class.javaObjectType -> a.asInt
        Long::class.javaObjectType -> a.asLong
        Double::class.javaObjectType -> a.asDouble
        else -> a.asString
    }

    /** the HTML of the page in [view], or null before one is shown */
    fun html(view: WebView): String? = pages[view]?.doc?.outerHtml()

    private fun shown(roots: List<View>) = roots.flatMap { webViews(it) }.filter { it.isShown }.mapNotNull { v -> pages[v]?.let { v to it } }

    /** the page in [view] as dump prints it: its address, then its text, links, buttons and fields, a line each */
    fun dump(view: WebView, indent: String): String = buildString {
        val page = pages[view] ?: return "(blank)\n"
        append(page.url).append('\n')
        val line = StringBuilder()
        fun flush() {
            line.toString().replace(Regex("\\s+"), " ").trim().let { if (it.isNotEmpty()) append(indent).append(it).append('\n') }
            line.clear()
        }
        page.doc.body().filter(object : NodeFilter {
            override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
                if (node is TextNode) line.append(node.wholeText)
                if (node !is Element) return NodeFilter.FilterResult.CONTINUE
                if (node.tagName() in setOf("script", "style") || node.attr("type") == "hidden") return NodeFilter.FilterResult.SKIP_ENTIRELY
                val item = when {
                    node.tagName() == "a" && node.hasAttr("href") -> "link: \"${node.text()}\""
                    button(node) -> "button: \"${node.text().ifEmpty { node.`val`() }}\""
                    node.tagName() in setOf("input", "textarea", "select") -> "field ${name(node)}: " +
                        when { node.tagName() == "select" -> node.selectFirst("option[selected]")?.text() ?: ""
                            node.attr("type") == "password" -> "•".repeat(node.`val`().length)
                            else -> node.`val`() } +
                        (label(node)?.let { " ($it)" } ?: "")
                    else -> { if (node.isBlock || node.tagName() == "br") flush(); return NodeFilter.FilterResult.CONTINUE }
                }
                flush(); append(indent).append(item).append('\n')
                return NodeFilter.FilterResult.SKIP_ENTIRELY
            }
            override fun tail(node: Node, depth: Int): NodeFilter.FilterResult {
                if (node is Element && node.isBlock) flush()
                return NodeFilter.FilterResult.CONTINUE
            }
        })
        flush()
    }

    private fun button(e: Element) = e.tagName() == "button" || e.tagName() == "input" && e.attr("type") in setOf("submit", "button")

    private fun name(e: Element) = e.attr("name").ifEmpty { e.id() }

    /** a field's placeholder, or the text of its label */
    private fun label(e: Element): String? = e.attr("placeholder").ifEmpty { null }
        ?: (e.closest("label") ?: e.ownerDocument()?.selectFirst("label[for=${e.id()}]")?.takeIf { e.id().isNotEmpty() })?.ownText()?.trim()?.ifEmpty { null }

    /** types [text] into the field named [ref] (its name, or its "label") of a page on screen; false when there is none */
    fun type(roots: List<View>, ref: String, text: String): Boolean {
        val field = shown(roots).flatMap { it.second.doc.select("input:not([type=hidden]):not([type=submit]), textarea") }
            .firstOrNull { if (ref.startsWith("\"")) label(it).equals(ref.trim('"'), ignoreCase = true) else name(it) == ref } ?: return false
        field.`val`(text)
        return true
    }

    /** taps the [nth] link or button reading [text] of a page on screen (an interface call, a link, a form's post); false when there is none */
    fun click(roots: List<View>, text: String, nth: Int): Boolean {
        val (view, page, e) = shown(roots).flatMap { (v, p) -> p.doc.select("a[href], button, input").toList().filter { it.tagName() == "a" || button(it) }.map { Triple(v, p, it) } }
            .filter { (_, _, e) -> e.text().ifEmpty { e.`val`() }.trim().equals(text, ignoreCase = true) }.getOrNull(nth - 1) ?: return false
        call(view, e.attr("onclick"))
        val href = e.attr("href")
        if (e.tagName() == "a" && !href.startsWith("#") && !href.startsWith("javascript:")) {
            if (!overridden(view, e.absUrl("href"))) open(view, e.absUrl("href"))
        } else if (button(e) && e.attr("type") != "button") {
            val form = e.closest("form") as? FormElement ?: return true
            val data = (form.formData().map { it.key() to it.value() } + listOfNotNull(e.attr("name").ifEmpty { null }?.let { it to e.`val`() }))
                .joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
            val action = form.absUrl("action").ifEmpty { page.url }
            if (form.attr("method").equals("post", ignoreCase = true)) open(view, action, data)
            else "${action.substringBefore('?')}?$data".let { if (!overridden(view, it)) open(view, it) }
        }
        return true
    }

    companion object {
        private val BROWSER = ComponentName("org.example.browser", Browser::class.java.name)

        /** a browser on the phone: it views http and https addresses */
        fun installBrowser() = shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(BROWSER)
            addIntentFilterForActivity(BROWSER, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }

        /** [intent] for the phone's browser when it is the app that views it, or null */
        fun browser(intent: Intent): Intent? = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.takeIf { it.name == BROWSER.className }?.let { Intent(intent).setComponent(BROWSER) }
    }

    /** the phone's browser: shows the address it was asked to view; links open in it, back leaves it */
    class Browser : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(WebView(this).apply { webViewClient = WebViewClient(); loadUrl(intent.dataString!!) })
        }
    }
}
