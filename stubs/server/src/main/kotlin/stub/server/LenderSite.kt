// Stand-in for the lender's public web site, the pages that the app opens in a WebView or the
// phone's browser at the addresses written in its code (hosts under .example, which no network
// resolves): the terms and conditions (the content server's terms), the credit score page, the
// branch locator (the content server's branches), the loan product pages with their "Apply now"
// link, the apply page, the bureau-check, permissions and privacy pages, their text seeded from
// seed/lender-site.json. GET /site/<host><path> answers the page as plain HTML; a setting for each
// host (lender.site.<host>) is where the start command's phone fetches that host's pages.
package stub.server

import com.google.gson.JsonObject

object LenderSiteArea : Area {
    private const val PREFIX = "/site"

    /** "host/path" (no trailing slash) -> {title, lines, apply, show} */
    private val pages: JsonObject = StubServer.seed("lender-site.json").asJsonObject
    private val content: JsonObject = StubServer.seed("hfc-content.json").asJsonObject

    override fun register(server: StubServer) {
        server.route("GET", "$PREFIX/(.+)") { _, m ->
            val page = pages[m.groupValues[1].trimEnd('/')]?.asJsonObject ?: return@route Response.html("<h1>Page not found</h1>", 404)
            Response.html(html(page))
        }
    }

    private fun html(page: JsonObject): String = buildString {
        val title = page["title"].asString
        append("<!DOCTYPE html><html><head><title>$title</title></head><body>")
        // the terms page shows the content server's terms, which carry their own heading
        if (page["show"]?.asString == "terms") append(content["terms"].asString) else append("<h1>$title</h1>")
        page["lines"]?.asJsonArray?.forEach { append("<p>${it.asString}</p>") }
        if (page["show"]?.asString == "branches") content["branches"].asJsonArray.map { it.asJsonObject }.forEach {
            append("<p>${it["name"].asString}: ${it["address"].asString}, ${it["city"].asString} ${it["pin"].asString}, " +
                "${it["state"].asString}. Phone ${it["contact"].asString}</p>")
        }
        if (page["apply"]?.asBoolean == true) append("<p><a href=\"https://www.lender.example/apply-for-loan/\">Apply now</a></p>")
        append("</body></html>")
    }

    override fun settings(base: String) =
        pages.keySet().map { it.substringBefore('/') }.distinct().associate { "lender.site.$it" to "$base$PREFIX/$it" }
}
