// Stand-in for the bank-connect portal (in.pelravex.bankconnect): the bank list and logos, net-banking
// sessions with the bank's login page, and statement uploads, whose months are read from the
// statement period that the uploaded PDF states.
package stub.server

import com.google.gson.JsonObject
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.text.PDFTextStripper
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

object BankConnectArea : Area {
    private val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val PERIOD = Regex("""(\d{2}/\d{2}/\d{4})\s+to\s+(\d{2}/\d{2}/\d{4})""")

    class Session(val id: String, val bank: String, val linkId: String, val from: LocalDate, val to: LocalDate)
    class Entity(val id: String, val linkId: String, val bank: String, val months: List<String>)

    private val seed: JsonObject = StubServer.seed("bankconnect.json").asJsonObject
    private val apiKeys = seed.getAsJsonArray("apiKeys").map { it.asString }.toSet()
    private val banks = seed.getAsJsonArray("banks").map { it.asJsonObject }
    private val users = seed.getAsJsonArray("netBankingUsers").map { it.asJsonObject }
    private val counter = AtomicInteger()
    private val sessions = ConcurrentHashMap<String, Session>()
    val entities = ConcurrentHashMap<String, Entity>()

    override fun settings(base: String) = mapOf("bankconnect.base.url" to "$base/")

    private fun bank(name: String?) = banks.firstOrNull { it["name"].asString == name }

    private fun months(from: LocalDate, to: LocalDate): List<String> =
        generateSequence(YearMonth.from(from)) { it.plusMonths(1) }
            .takeWhile { !it.isAfter(YearMonth.from(to)) }.map { it.toString() }.toList()

    private fun result(session: Session, status: String, entityId: String = "", reason: String = "") =
        mapOf("status" to status, "type" to "netbanking", "payload" to mapOf("linkId" to session.linkId, "entityId" to entityId, "reason" to reason))

    /** the login page; its links and a login's [answer] call the app's bridge in a plain form */
    private fun loginPage(session: Session, answer: Map<String, Any>?): String {
        fun send(r: Map<String, Any>) = "BankConnectAndroid.onResult('${Response.gson.toJson(r)}')"
        fun link(id: String, text: String) = """<a href="#" id="$id" onclick="${send(result(session, id)).replace("\"", "&quot;")}">$text</a>"""
        @Suppress("UNCHECKED_CAST")
        val reason = (answer?.get("payload") as? Map<String, String>)?.get("reason").orEmpty()
        return """<!doctype html><html><body>
<div id="bcnavbar">${bank(session.bank)!!["full_name"].asString} net banking</div>${if (reason.isEmpty()) "" else "<p>$reason</p>"}
<form id="login" method="post" action="/bank-connect/v1/session/${session.id}/login/page"><input name="username" placeholder="User ID">
<input name="password" type="password" placeholder="Password"><button type="submit">Log in</button></form>
${link("manual", "Upload a statement instead")} ${link("back", "Back")}
${answer?.let { "<script>${send(it)}</script>" }.orEmpty()}</body></html>"""
    }

    private fun newEntity(linkId: String, bank: String, months: List<String>): Entity =
        Entity("ent-${counter.incrementAndGet()}", linkId, bank, months).also { entities[it.id] = it }

    override fun register(server: StubServer) {
        server.route("GET", "/bank-connect/v1/banks/config/") { req, _ ->
            if (req.header("x-api-key") !in apiKeys) Response.error(401, "Invalid API key")
            else Response.json(mapOf("banks" to banks.map { bank ->
                bank.deepCopy().apply { addProperty("logo_dark_url", "http://${req.header("host")}${bank["logo_dark_url"].asString}") }
            }))
        }

        // a bank's logo: a square in its theme colour
        server.route("GET", "/bank-connect/v1/logos/(\\w+)\\.png") { _, m ->
            val bank = bank(m.groupValues[1]) ?: return@route Response.error(404, "Unknown bank")
            val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color.decode(bank["theme_color"].asString); fillRect(0, 0, 48, 48); dispose() }
            Response.bytes(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }

        server.route("POST", "/bank-connect/v1/session/") { req, _ ->
            val body = req.json
            val key = body["api_key"]?.asString
            val bank = bank(body["bank_name"]?.asString)
            val linkId = body["link_id"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val from = runCatching { LocalDate.parse(body["from_date"].asString, DATE) }.getOrNull()
            val to = runCatching { LocalDate.parse(body["to_date"].asString, DATE) }.getOrNull()
            when {
                key !in apiKeys || req.header("x-api-key") != key -> Response.error(401, "Invalid API key")
                bank == null -> Response.error(404, "Unknown bank")
                !bank["net_banking_available"].asBoolean -> Response.error(422, "Net banking is not available for this bank")
                linkId.isBlank() -> Response.error(400, "link_id is required")
                from == null || to == null || to.isBefore(from) -> Response.error(400, "Invalid date range")
                else -> {
                    val session = Session("ses-${counter.incrementAndGet()}", bank["name"].asString, linkId, from, to)
                    sessions[session.id] = session
                    Response.json(mapOf("redirect_url" to "http://${req.header("host")}/bank-connect/v1/session/${session.id}/login"))
                }
            }
        }

        // The bank's login page: it reports to the app through window.BankConnectAndroid.onResult
        server.route("GET", "/bank-connect/v1/session/([\\w-]+)/login") { _, m ->
            val session = sessions[m.groupValues[1]] ?: return@route Response.html("<h1>Session expired</h1>", 404)
            Response.html(loginPage(session, null))
        }

        // a login: answered as JSON (a script's fetch), or to the form's post (login/page) as the page handing it to the app
        server.route("POST", "/bank-connect/v1/session/([\\w-]+)/login(/page)?") { req, m ->
            val session = sessions[m.groupValues[1]] ?: return@route Response.error(404, "Session expired")
            val form = req.form
            val ok = users.any {
                it["bank"].asString == session.bank && it["username"].asString == form["username"] &&
                    it["password"].asString == form["password"]
            }
            val entityId = if (ok) newEntity(session.linkId, session.bank, months(session.from, session.to)).id else ""
            val answer = result(session, if (ok) "success" else "failed", entityId, if (ok) "" else "Invalid credentials")
            if (m.groupValues[2].isEmpty()) Response.json(answer) else Response.html(loginPage(session, answer))
        }

        server.route("POST", "/bank-connect/v1/statement/upload/") { req, _ ->
            if (req.header("x-api-key") !in apiKeys) return@route Response.error(401, "Invalid API key")
            val parts = req.multipart.mapValues { it.value.second }
            val bank = bank(parts["bank_name"]?.text()) ?: return@route Response.error(404, "Unknown bank")
            val linkId = parts["link_id"]?.text().orEmpty()
            val file = parts["file"] ?: return@route Response.error(400, "file is required")
            if (linkId.isBlank()) return@route Response.error(400, "link_id is required")
            val document = try {
                PDDocument.load(file, parts["pdf_password"]?.text().orEmpty())
            } catch (e: InvalidPasswordException) {
                return@route Response.error(400, "Incorrect PDF password")
            } catch (e: java.io.IOException) {
                return@route Response.error(400, "The file is not a PDF")
            }
            document.use { pdf ->
                val period = PERIOD.find(PDFTextStripper().getText(pdf))
                    ?: return@route Response.error(422, "The statement states no period")
                val from = LocalDate.parse(period.groupValues[1], DATE)
                val to = LocalDate.parse(period.groupValues[2], DATE)
                val info = pdf.documentInformation
                // edited after the bank issued it
                val edited = info.modificationDate != null && info.creationDate != null &&
                    info.modificationDate.after(info.creationDate)
                val entity = newEntity(linkId, bank["name"].asString, months(from, to))
                Response.json(mapOf(
                    "bank_name" to entity.bank, "entity_id" to entity.id, "months" to entity.months,
                    "identity" to emptyMap<String, String>(), "statement_id" to "stm-${counter.incrementAndGet()}",
                    "date_range" to mapOf("from_date" to period.groupValues[1], "to_date" to period.groupValues[2]),
                    "is_fraud" to edited, "fraud_type" to if (edited) "modified_after_issue" else null, "status" to 1))
            }
        }
    }

    private fun ByteArray.text() = String(this, Charsets.UTF_8)
}
