// Stand-in for the lender's content servers and its other guest services, served from
// seed/hfc-content.json: the "know more" categories with their sub-categories and each
// sub-category's articles (CMS), the branches (filtered by product and city), the about-us and
// terms texts; "write to us" messages are checked and stored under a reference number; a lead's
// mobile number is confirmed by a 4-digit OTP sent by SMS (valid 5 minutes). The CMS answers plain
// JSON {Status, Message, data}; the other calls answer {head: {status, status_description}, body},
// status "0" being success.
package stub.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object HfcContentArea : Area {
    private const val CMS = "/cms"
    private const val BRANCHES = "/branches"
    private const val OLD = "/mobileapi"                 // baseWebService (aboutUs)
    private const val NEW = HfcAuthArea.PREFIX          // baseWebServiceNew, shared with HfcAuth
    private const val OTP_VALID_MS = 5 * 60 * 1000L

    data class Message(val reference: String, val fields: Map<String, String>)
    private class Otp(val code: String, val expires: Long)

    private lateinit var seed: JsonObject
    val messages = CopyOnWriteArrayList<Message>()
    /** mobile numbers confirmed by verifyLeadOTP */
    val verifiedLeadMobiles: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val references = AtomicInteger(5000)
    private val random = SecureRandom()

    override fun register(server: StubServer) {
        seed = StubServer.seed("hfc-content.json").asJsonObject
        messages.clear(); verifiedLeadMobiles.clear(); otps.clear()

        server.route("GET", "$CMS/categories/getContentCategoryandSubCategory") { _, _ ->
            val list = seed["categories"].asJsonArray.map { it.asJsonObject }.map { c ->
                mapOf("category_id" to c.str("id"), "category_creation_id" to c.str("creationId"), "category_name" to c.str("name"),
                    "subcategory" to c["subcategories"].asJsonArray.map { it.asJsonObject }.map { s ->
                        mapOf("category_id" to s.str("id"), "category_creation_id" to s.str("creationId"), "category_name" to s.str("name"))
                    })
            }
            Response.json(mapOf("Status" to "0", "Message" to "Success", "data" to mapOf("categorylist" to list)))
        }
        server.route("GET", "$CMS/getSubCategoryContent") { req, _ ->
            val articles = seed["articles"].asJsonObject[req.query["sub_category_creation_id"].orEmpty()]?.asJsonArray
                ?: return@route Response.json(mapOf("Status" to "1", "Message" to "No articles in this section yet.", "data" to null))
            Response.json(mapOf("Status" to "0", "Message" to "Success", "data" to mapOf("newsArticle" to articles.map { it.asJsonObject }.map {
                mapOf("id" to it.str("id"), "title" to it.str("title"), "content" to it.str("content"))
            })))
        }
        server.route("POST", "$BRANCHES/branchLocator") { req, _ ->
            val body = req.json
            val product = body.str("ProductType").trim()
            val city = body.str("City").trim()
            val list = seed["branches"].asJsonArray.map { it.asJsonObject }.filter {
                (product.isEmpty() || it.str("products").contains(product, ignoreCase = true)) &&
                    (city.isEmpty() || it.str("city").equals(city, ignoreCase = true))
            }.map {
                mapOf("BranchCode" to it.str("code"), "Name" to it.str("name"), "Address" to it.str("address"), "CityName" to it.str("city"),
                    "StateName" to it.str("state"), "PinCode" to it.str("pin"), "BranchContact" to it.str("contact"),
                    "BranchLatitude" to it.str("latitude"), "BranchLongitude" to it.str("longitude"), "BranchProduct" to it.str("products"),
                    "BranchAuctionCenter" to it.str("auctionCenter"))
            }
            if (list.isEmpty()) oldHead("1", "No branches found.", null) else oldHead("0", "Success", list)
        }
        server.route("POST", "$OLD/aboutUs") { _, _ -> oldHead("0", "Success", mapOf("Bodystrings" to seed.str("aboutUs"))) }
        server.route("POST", "$NEW/termsAndConditions") { _, _ -> ok(mapOf("bodystrings" to seed.str("terms"))) }
        server.route("POST", "$NEW/writeUs") { req, _ ->
            val body = req.json.obj("body")
            val fields = listOf("loanproduct", "firstname", "lastname", "pincode", "mobileno", "emailid", "comment").associateWith { body.str(it).trim() }
            when {
                fields.values.any { it.isEmpty() } -> fail("Please fill in every field.")
                !Regex("\\d{6}").matches(fields.getValue("pincode")) -> fail("Invalid pin code.")
                !Regex("[6-9]\\d{9}").matches(fields.getValue("mobileno")) -> fail("Invalid mobile number.")
                !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(fields.getValue("emailid")) -> fail("Invalid e-mail address.")
                else -> {
                    val message = Message("WU${references.incrementAndGet()}", fields)
                    messages += message
                    ok(mapOf("message" to "Thank you for writing to us. Your reference number is ${message.reference}."))
                }
            }
        }
        server.route("POST", "$NEW/generateLeadOTP") { req, _ ->
            val mobile = req.json.obj("body").str("mobileno")
            if (!Regex("[6-9]\\d{9}").matches(mobile)) return@route fail("Invalid mobile number.")
            val code = String.format("%04d", random.nextInt(10_000))
            otps[mobile] = Otp(code, System.currentTimeMillis() + OTP_VALID_MS)
            server.sendSms(mobile, "VALTETO", "$code is your OTP to apply for a loan with Valteto Finance. It is valid for 5 minutes.")
            ok(mapOf("message" to "An OTP has been sent to $mobile."))
        }
        server.route("POST", "$NEW/verifyLeadOTP") { req, _ ->
            val body = req.json.obj("body")
            val mobile = body.str("mobileno")
            val otp = otps[mobile]
            when {
                otp == null || otp.expires < System.currentTimeMillis() -> fail("The OTP has expired. Please ask for a new one.")
                otp.code != body.str("otp") -> fail("Incorrect OTP. Please try again.")
                else -> {
                    otps.remove(mobile); verifiedLeadMobiles += mobile
                    ok(mapOf("message" to "OTP verified.", "status" to "0"))
                }
            }
        }
    }

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun ok(body: Any) = Response.json(mapOf("head" to mapOf("status" to "0", "status_description" to "Success"), "body" to body))
    private fun fail(message: String) = Response.json(mapOf("head" to mapOf("status" to "1", "status_description" to message), "body" to null))
    private fun oldHead(status: String, message: String, body: Any?) =
        Response.json(mapOf("head" to mapOf("status" to status, "status_description" to message, "response_code" to status), "body" to body))

    override fun settings(base: String) = mapOf(
        "hfc.url.cms" to "$base$CMS/",
        "hfc.url.cms.categories" to "$base$CMS/categories/",
        "hfc.url.branch.locator" to "$base$BRANCHES/",
        "hfc.url.base" to "$base$OLD/",
    )
}
