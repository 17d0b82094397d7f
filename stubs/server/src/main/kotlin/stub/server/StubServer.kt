// Stand-in for every server the app talks to (the lender's servers, its content, payment and
// force-update servers, its web site, the Zoho CRM API, the lending SDK's server, the bank-connect
// portal, the personal finance, logger and auth servers). One HTTP server on 127.0.0.1; each area
// of it is an Area that registers its routes and names the app settings (system properties) that
// point the app at it. Data lives in memory, seeded from resources/seed.
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

class Request(val method: String, val path: String, val query: Map<String, String>,
              val headers: Map<String, String>, val body: ByteArray) {
    val text: String get() = String(body, Charsets.UTF_8)
    val json: JsonObject get() = if (body.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
    fun header(name: String): String? = headers[name.lowercase()]
    /** url-encoded form fields (a web page's POST) */
    val form: Map<String, String> get() = parseQuery(text)
    /** the parts of a multipart/form-data body: name -> (file name or null, bytes) */
    val multipart: Map<String, Pair<String?, ByteArray>> get() {
        val boundary = header("content-type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyMap()
        val marker = "--$boundary".toByteArray()
        fun indexOf(from: Int): Int {
            outer@ for (i in from..body.size - marker.size) {
                for (j in marker.indices) if (body[i + j] != marker[j]) continue@outer
                return i
            }
            return -1
        }
        val parts = LinkedHashMap<String, Pair<String?, ByteArray>>()
        var start = indexOf(0)
        while (start >= 0) {
            val headerStart = start + marker.size + 2
            val next = indexOf(headerStart)
            if (next < 0) break
            val partText = String(body, headerStart, next - headerStart, Charsets.ISO_8859_1)
            val split = partText.indexOf("\r\n\r\n")
            if (split >= 0) {
                val partHead = partText.substring(0, split)
                val name = Regex("name=\"([^\"]*)\"").find(partHead)?.groupValues?.get(1)
                val file = Regex("filename=\"([^\"]*)\"").find(partHead)?.groupValues?.get(1)
                val dataStart = headerStart + split + 4
                if (name != null) parts[name] = file to body.copyOfRange(dataStart, maxOf(dataStart, next - 2))
            }
            start = next
        }
        return parts
    }
}

class Response(val status: Int, val body: ByteArray, val contentType: String = "application/json",
               val headers: Map<String, String> = emptyMap()) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        fun json(value: Any?, status: Int = 200) = Response(status, gson.toJson(value).toByteArray())
        fun html(page: String, status: Int = 200) = Response(status, page.toByteArray(), "text/html; charset=utf-8")
        fun bytes(data: ByteArray, type: String) = Response(200, data, type)
        fun error(status: Int, message: String) = json(mapOf("message" to message), status)
    }
}

/** One part of the stand-in: its routes and the app settings that point at it. */
interface Area {
    fun register(server: StubServer)
    fun settings(base: String): Map<String, String> = emptyMap()
}

/** An SMS that a server "sends": printed, and kept for the device to receive. */
data class Sms(val to: String, val from: String, val text: String)

class StubServer(port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = mutableListOf<Triple<String, Regex, (Request, MatchResult) -> Response>>()
    val outbox = CopyOnWriteArrayList<Sms>()
    /** paths whose requests are dropped unanswered, as on a network failure */
    val down = CopyOnWriteArraySet<String>()
    val base: String get() = "http://127.0.0.1:${http.address.port}"
    val areas: List<Area> = AREAS

    init {
        areas.forEach { it.register(this) }
        http.createContext("/") { ex -> handle(ex) }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    }

    /** route: METHOD and a path pattern (regex over the whole path, groups passed on) */
    fun route(method: String, pattern: String, handler: (Request, MatchResult) -> Response) {
        // two areas answering one call would hide the later one
        check(routes.none { it.first == method && it.second.pattern == pattern }) { "$method $pattern is answered twice" }
        routes += Triple(method, Regex(pattern), handler)
    }

    fun sendSms(to: String, from: String, text: String) {
        println("[stub-server] SMS to $to from $from: $text")
        outbox += Sms(to, from, text)
    }

    fun start(): StubServer { http.start(); return this }
    fun stop() = http.stop(0)

    /** every app setting (system property) -> this server's URL for it */
    fun settings(): Map<String, String> = areas.flatMap { it.settings(base).entries }.associate { it.key to it.value }

    /** points the app's settings at this server (same JVM: tests and the start command) */
    fun applySettings(): StubServer { settings().forEach { (k, v) -> System.setProperty(k, v) }; return this }

    private fun handle(ex: HttpExchange) {
        if (URLDecoder.decode(ex.requestURI.rawPath, "UTF-8") in down) return ex.close()
        val response = try {
            val uri = ex.requestURI
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val req = Request(ex.requestMethod, uri.rawPath, parseQuery(uri.rawQuery), headers, ex.requestBody.readBytes())
            val path = URLDecoder.decode(uri.rawPath, "UTF-8")
            val hit = routes.firstNotNullOfOrNull { (m, re, h) ->
                if (m == req.method || m == "*") re.matchEntire(path)?.let { h to it } else null
            }
            hit?.let { (h, m) -> h(req, m) } ?: Response.error(404, "no route for ${req.method} $path")
        } catch (e: Exception) {
            e.printStackTrace()
            Response.error(500, e.toString())
        }
        response.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", response.contentType)
        ex.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) ex.responseBody.use { it.write(response.body) } else ex.close()
    }

    companion object {
        /** the areas, each in its own file */
        val AREAS: List<Area> = listOf(
            ForceUpdateArea,
            HfcAuthArea,
            HfcAccountsArea,
            HfcPaymentsArea,
            HfcContentArea,
            ZohoArea,
            LendingCoreArea,
            LendingFormsArea,
            LendingSignArea,
            LendingBankArea,
            PfmArea,
            BankConnectArea,
            PlatformArea,
            LenderSiteArea,
        )

        fun seed(name: String): JsonElement =
            JsonParser.parseReader(StubServer::class.java.getResourceAsStream("/seed/$name")!!.reader())

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("stub server on ${server.base}")
            server.settings().forEach { (k, v) -> println("  -D$k=$v") }
        }
    }
}

fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val i = it.indexOf('=')
    if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
    else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
}
