// Stand-in for the lender's servers: registration OTP, mPIN credentials and login sessions.
// Customers (ucid, name, mobile, date of birth, business) are seeded from seed/hfc-auth.json.
// generateRegistrationOTP finds the customer by mobile and date of birth and sends a 6-digit OTP
// by SMS (valid 5 minutes); verifyRegistrationOTP checks it, after which savePassword stores the
// device credential (the hashed device id) the app signs in with; login checks it and opens a
// session. Every call is a JSON POST {head, body} answered {head: {status, status_description},
// body}; status "0" is success.
package stub.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object HfcAuthArea : Area {
    const val PREFIX = "/mobileapi/v4"
    private const val OTP_VALID_MS = 5 * 60 * 1000L

    data class Customer(val ucid: String, val name: String, val mobile: String, val dob: String, val business: String)
    private class Otp(val code: String, val mobile: String, val expires: Long)

    val customers = ConcurrentHashMap<String, Customer>()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val verified = ConcurrentHashMap.newKeySet<String>()
    /** ucid -> the credential stored by savePassword */
    val credentials = ConcurrentHashMap<String, String>()
    /** session id -> ucid, opened by login */
    val sessions = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    override fun register(server: StubServer) {
        customers.clear(); otps.clear(); verified.clear(); credentials.clear(); sessions.clear()
        StubServer.seed("hfc-auth.json").asJsonObject["customers"].asJsonArray.map { it.asJsonObject }.forEach {
            val c = Customer(it["ucid"].asString, it["name"].asString, it["mobile"].asString, it["dob"].asString, it["business"].asString)
            customers[c.ucid] = c
        }
        server.route("POST", "$PREFIX/generateRegistrationOTP") { req, _ ->
            val body = req.json.obj("body")
            val customer = customers.values.firstOrNull { it.mobile == body.str("mobileNo") && it.dob == body.str("dob") }
                ?: return@route fail("The mobile number and date of birth do not match our records.")
            sendOtp(server, customer)
            ok(mapOf("business" to customer.business, "ucid" to customer.ucid))
        }
        server.route("POST", "$PREFIX/resendRegistrationOTP") { req, _ ->
            val customer = customers[req.json.obj("body").str("loanno")] ?: return@route fail("Unknown customer.")
            sendOtp(server, customer)
            ok(mapOf("message" to "A new OTP has been sent to your mobile number."))
        }
        server.route("POST", "$PREFIX/verifyRegistrationOTP") { req, _ ->
            val body = req.json.obj("body")
            val ucid = body.str("loanno")
            val otp = otps[ucid]
            when {
                otp == null || otp.expires < System.currentTimeMillis() -> fail("The OTP has expired. Please ask for a new one.")
                otp.code != body.str("otp") -> fail("Incorrect OTP. Please try again.")
                else -> {
                    otps.remove(ucid); verified += ucid
                    ok(mapOf("message" to "OTP verified.", "status" to "0"))
                }
            }
        }
        server.route("POST", "$PREFIX/savePassword") { req, _ ->
            val body = req.json.obj("body")
            val ucid = body.str("loanno")
            if (!verified.remove(ucid)) return@route fail("Please verify your mobile number first.")
            credentials[ucid] = body.str("pwd")
            ok(mapOf("msg" to "Your mPIN is set."))
        }
        server.route("POST", "$PREFIX/login") { req, _ ->
            val body = req.json.obj("body")
            val ucid = body.str("loanno")
            val customer = customers[ucid]
            if (customer == null || credentials[ucid] == null || credentials[ucid] != body.str("pwd"))
                return@route fail("Invalid login details.")
            val session = UUID.randomUUID().toString()
            sessions[session] = ucid
            ok(mapOf("name" to customer.name, "sessionid" to session, "ucid" to customer.ucid))
        }
    }

    private fun sendOtp(server: StubServer, customer: Customer) {
        val code = String.format("%06d", random.nextInt(1_000_000))
        otps[customer.ucid] = Otp(code, customer.mobile, System.currentTimeMillis() + OTP_VALID_MS)
        server.sendSms(customer.mobile, "VALTETO", "$code is your OTP to register with Valteto Finance. It is valid for 5 minutes.")
    }

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun ok(body: Any) = Response.json(mapOf("head" to mapOf("status" to "0", "status_description" to "Success"), "body" to body))
    private fun fail(message: String) = Response.json(mapOf("head" to mapOf("status" to "1", "status_description" to message), "body" to null))

    override fun settings(base: String) = mapOf("hfc.url.base.new" to "$base$PREFIX/")
}
