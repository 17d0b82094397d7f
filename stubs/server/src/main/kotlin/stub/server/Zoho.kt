// Stand-in for the lender's Zoho CRM API (tickets, leads, contacts). Token issues a token for a
// non-empty key, valid 30 minutes; every other call checks it (ResponseCode 1: invalid token).
// GetCategory lists the request categories of a product and SearchContacts finds a customer's CRM
// contact by UCID (both seeded from seed/zoho.json); ProcessTicket (a service ticket) and
// CreateTicketinCRMCustomModule (a case for a contact) check the category and sub-category against
// that list and store the request under the next ticket number; Save stores a lead under the next
// lead id. Every reply is {Head: {ResponseCode, Description}, Body}; ResponseCode 0 is success.
package stub.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ZohoArea : Area {
    const val PREFIX = "/ZohoCRMAPI/api/ZohoCRMWebAPI"
    private const val TOKEN_VALID_MS = 30 * 60 * 1000L

    data class Category(val product: String, val category: String, val subCategory: String)
    data class Contact(val ucid: String, val contactId: String, val mobile: String, val email: String, val category: String, val rmid: String)
    /** a ticket or case: its number, kind ("Ticket"/"Case"), the loan account and what was asked */
    data class Ticket(val number: String, val kind: String, val account: String, val category: String,
                      val subCategory: String, val description: String, val contactId: String?, val fields: Map<String, String>)
    data class Lead(val id: String, val fields: Map<String, String>)

    val categories = CopyOnWriteArrayList<Category>()
    val contacts = ConcurrentHashMap<String, Contact>()
    val tickets = CopyOnWriteArrayList<Ticket>()
    val leads = CopyOnWriteArrayList<Lead>()
    /** token -> its expiry (epoch ms) */
    private val tokens = ConcurrentHashMap<String, Long>()
    private val ticketNumbers = AtomicInteger(100000)
    private val leadNumbers = AtomicInteger(300000)
    private val random = SecureRandom()

    override fun register(server: StubServer) {
        categories.clear(); contacts.clear(); tickets.clear(); leads.clear(); tokens.clear()
        val seed = StubServer.seed("zoho.json").asJsonObject
        seed["categories"].asJsonArray.map { it.asJsonObject }.forEach {
            categories += Category(it.str("product"), it.str("category"), it.str("subCategory"))
        }
        seed["contacts"].asJsonArray.map { it.asJsonObject }.forEach {
            contacts[it.str("ucid")] = Contact(it.str("ucid"), it.str("contactId"), it.str("mobile"), it.str("email"), it.str("category"), it.str("rmid"))
        }

        server.route("POST", "$PREFIX/Token") { req, _ ->
            val key = req.json.str("Key")
            if (key.isBlank()) return@route reply(1, "A key is required.", null)
            val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
            tokens[token] = System.currentTimeMillis() + TOKEN_VALID_MS
            reply(0, "Token issued.", mapOf("Token" to token))
        }
        server.route("POST", "$PREFIX/GetCategory") { req, _ ->
            val body = req.json
            if (!valid(body)) return@route invalidToken()
            val product = body.str("ProductName")
            val list = categories.filter { it.product.equals(product, ignoreCase = true) }
                .map { mapOf("Product" to it.product, "Category" to it.category, "SubCategory" to it.subCategory, "Description" to null) }
            if (list.isEmpty()) reply(2, "No categories for $product.", null) else reply(0, "Success", mapOf("GetCategory" to list))
        }
        server.route("POST", "$PREFIX/SearchContacts") { req, _ ->
            val body = req.json
            if (!valid(body)) return@route invalidToken()
            val contact = contacts[body.obj("Parameters").str("UCID")] ?: return@route reply(2, "No contact found.", null)
            reply(0, "Contact found.", mapOf("BID_EQ" to "", "Category" to contact.category, "ContactId" to contact.contactId,
                "DPType" to "", "Email" to contact.email, "Mobile" to contact.mobile, "RMID" to contact.rmid, "UCID" to contact.ucid))
        }
        server.route("POST", "$PREFIX/ProcessTicket") { req, _ ->
            val body = req.json
            if (!valid(body)) return@route invalidToken()
            val p = body.obj("Parameters")
            val account = p.str("Loan Account Number")
            val category = p.str("category")
            val subCategory = p.str("subCategory")
            if (account.isBlank()) return@route reply(2, "The loan account number is missing.", null)
            if (categories.none { it.category == category && it.subCategory == subCategory })
                return@route reply(2, "Unknown category $category / $subCategory.", null)
            val fields = p.obj("customFields").entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
            val ticket = Ticket("${ticketNumbers.incrementAndGet()}", "Ticket", account, category, subCategory, p.str("description"), null, fields)
            tickets += ticket
            reply(0, "Ticket Created Successfully", mapOf("ticketNumber" to ticket.number, "id" to "T${ticket.number}",
                "status" to "Open", "statusType" to "Open", "subject" to "$category - $subCategory", "description" to ticket.description,
                "channel" to p.str("channel"), "createdTime" to Instant.now().toString(), "customFields" to fields))
        }
        server.route("POST", "$PREFIX/CreateTicketinCRMCustomModule") { req, _ ->
            val body = req.json
            if (!valid(body)) return@route invalidToken()
            val p = body.obj("Parameters")
            val contactId = p.str("Contact_Name")
            if (contacts.values.none { it.contactId == contactId }) return@route reply(2, "Unknown contact.", null)
            val category = p.str("Subject_Head")
            val subCategory = p.str("Sub_Subject_Head")
            if (categories.none { it.category == category && it.subCategory == subCategory })
                return@route reply(2, "Unknown category $category / $subCategory.", null)
            val fields = p.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
            val ticket = Ticket("${ticketNumbers.incrementAndGet()}", "Case", p.str("Account_Number"), category, subCategory,
                p.str("Details"), contactId, fields)
            tickets += ticket
            reply(0, "Case created.", mapOf("Data" to listOf(mapOf("Details" to mapOf("TicketID" to ticket.number)))))
        }
        server.route("POST", "$PREFIX/Save") { req, _ ->
            val body = req.json
            if (!valid(body)) return@route invalidToken()
            val p = body.obj("Parameters")
            if (p.str("FirstName").isBlank() || p.str("LastName").isBlank()) return@route reply(2, "The name is missing.", null)
            if (!Regex("[6-9]\\d{9}").matches(p.str("Mobile"))) return@route reply(2, "Invalid mobile number.", null)
            val fields = p.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
            val lead = Lead("LD${leadNumbers.incrementAndGet()}", fields)
            leads += lead
            reply(0, "Lead saved.", mapOf("LeadID" to lead.id))
        }
    }

    private fun valid(body: JsonObject): Boolean = (tokens[body.str("Token")] ?: 0L) > System.currentTimeMillis()

    private fun invalidToken() = reply(1, "Invalid or expired token.", null)

    private fun reply(code: Int, description: String, body: Any?) =
        Response.json(mapOf("Head" to mapOf("ResponseCode" to code, "Description" to description), "Body" to body))

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    override fun settings(base: String) = mapOf("zoho.base.url" to "$base$PREFIX/")
}
