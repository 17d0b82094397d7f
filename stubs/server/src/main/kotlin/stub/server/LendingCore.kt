// Stand-in for the lending SDK's server and the lender's token endpoint: journey, onboarding, dashboard.
// Also the mobile risk manager's server (user creation, device-match and permissions batches).
//
// Each applicant (keyed by the lead id the lender's token endpoint is asked for) has a journey:
// the modules of seed/lending-core.json in order. getModules answers the module that is due; each
// call that finishes a step moves it on (complete). The other lending areas move it on through
// LendingCoreArea.applicant(req) and complete(applicant, module). The seed's atCreditLine customer
// starts at the credit line.
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.random.Random

object LendingCoreArea : Area {
    class Applicant(val customerId: String, var mobile: String, val token: String) {
        val profile: JsonObject get() = profiles[mobile] ?: JsonObject()
        var step = 0
        var name: String? = profile.str("name")
        var email: String? = profile.str("email")
        var pan: String? = null
        var dob: String? = profile.str("dob")
        var gender: Int = profile.get("gender")?.asInt ?: -1
        var otp: String? = null
        var bureauDone = false
        var questionsAnswered = false
        var bureauPolls = 0
        var phoneDisowned = false
        var appliedAmount: Double? = null
        var appliedTenure: Int? = null
        var loanId: String? = null
        /** the applicant's journey: their profile's own, or the seeded one */
        val steps: List<String> get() = profile.getAsJsonArray("journey")?.map { it.asString } ?: journey
        val module: String get() = steps[minOf(step, steps.size - 1)]
    }

    private val seed by lazy { StubServer.seed("lending-core.json").asJsonObject }
    val journey: List<String> by lazy { seed.getAsJsonArray("journey").map { it.asString } }
    private val profiles: Map<String, JsonObject> by lazy {
        seed.getAsJsonObject("profiles").entrySet().associate { it.key to it.value.asJsonObject }
    }
    private val apiKeys by lazy { seed.getAsJsonArray("apiKeys").map { it.asString }.toSet() }
    private val riskApiKeys by lazy { seed.getAsJsonArray("riskApiKeys").map { it.asString }.toSet() }
    private val loanTerms by lazy { seed.getAsJsonObject("loan") }
    private lateinit var server: StubServer

    val byCustomer = ConcurrentHashMap<String, Applicant>()
    private val byToken = ConcurrentHashMap<String, Applicant>()
    /** risk manager: customer id -> access token, and the batches received ("source:customer") */
    val riskTokens = ConcurrentHashMap<String, String>()
    val riskBatches = ConcurrentHashMap<String, MutableList<JsonObject>>()

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    /** the applicant a lending SDK request is made for (headers token and x-api-key) */
    fun applicant(req: Request): Applicant? =
        req.header("token")?.let { byToken[it] }?.takeIf { req.header("x-api-key") in apiKeys }

    /** finishes [module] when it is the one due */
    fun complete(a: Applicant, module: String) {
        if (a.module == module) a.step++
    }

    fun ok(data: Any?) = Response.json(mapOf("status" to true, "data" to data))
    fun fail(message: String, status: Int = 400) = Response.json(mapOf("status" to false, "error" to message), status)

    /** a route of the lending SDK: refused without a known token and api key */
    fun StubServer.lending(method: String, path: String, handler: (Request, Applicant) -> Response) =
        route(method, "/v1/$path") { req, _ -> applicant(req)?.let { handler(req, it) } ?: fail("Unauthorised", 401) }

    private fun sendOtp(a: Applicant) {
        val otp = "%06d".format(Random.nextInt(1_000_000))
        a.otp = otp
        server.sendSms(a.mobile, "ACMECR", "<#> Your Acme Credit verification code is $otp\n${hashOf(a)}")
    }

    private var lastHash = ConcurrentHashMap<String, String>()
    private fun hashOf(a: Applicant) = lastHash[a.token] ?: ""

    fun moduleInfo(a: Applicant): Map<String, Any?> {
        val steps = seed.getAsJsonObject("steps")
        val title = steps.str(a.module)
        return mapOf(
            "currentModule" to mapOf(
                "moduleName" to a.module,
                "title" to if (a.module == "WAIT") "Checking your credit report" else title,
                "description" to if (a.module == "WAIT") "This takes a minute." else "Next: $title",
                "state" to "PENDING",
                "actionText" to if (a.module == "FRESH") "Apply" else "Continue"),
            "loanType" to "PERSONAL",
            "moduleType" to when {
                a.step < a.steps.indexOf("FRESH") -> "ONBOARDING"
                a.steps.indexOf("LOAN_OFFER").let { it < 0 || a.step <= it } -> "PRE_OFFER"
                else -> "POST_OFFER"
            },
            "stepper" to a.steps.filter { it != "COMPLETE" }.mapIndexed { i, m ->
                mapOf("title" to (steps.str(m) ?: m), "description" to (steps.str(m) ?: m),
                    "state" to when { i < a.step -> "COMPLETED"; i == a.step -> "ONGOING"; else -> "UPCOMING" })
            })
    }

    private fun userData(a: Applicant) = mapOf(
        "name" to a.name, "mobile" to a.mobile, "email" to a.email, "gender" to a.gender,
        "bureauScores" to if (a.bureauDone) a.profile.getAsJsonArray("scores") ?: JsonArray() else JsonArray())

    /** the bureau fetch: done once any questions the bureau asks are answered */
    private fun bureauStatus(a: Applicant, stage: Int): Map<String, Any?> {
        a.bureauPolls++
        val questions = a.profile.getAsJsonArray("questions") ?: JsonArray()
        return when {
            a.pan == null -> mapOf("status" to "failed", "error" to "PAN details are missing", "questions" to JsonArray())
            stage == 2 && questions.size() > 0 && !a.questionsAnswered ->
                mapOf("status" to "pending", "error" to null, "questions" to JsonArray().apply {
                    questions.forEach { q -> add(q.asJsonObject.deepCopy().apply { remove("answer") }) }
                })
            else -> {
                a.bureauDone = true
                mapOf("status" to "completed", "error" to null, "questions" to JsonArray())
            }
        }
    }

    /** EMI of [amount] over [months] at the seeded yearly rate */
    fun emi(amount: Double, months: Int): Double {
        val r = loanTerms.get("interest").asDouble / 1200
        return (amount * r * (1 + r).pow(months) / ((1 + r).pow(months) - 1) * 100).roundToLong() / 100.0
    }

    override fun register(server: StubServer) {
        this.server = server
        // a customer whose journey is already at the credit line, with a lending token (the
        // credit-line example caller's)
        seed.getAsJsonObject("atCreditLine").let { c ->
            val a = Applicant(c.str("lead")!!, c.str("mobile")!!, c.str("token")!!).apply { step = steps.indexOf("CREDITLINE") }
            byCustomer[a.customerId] = a; byToken[a.token] = a
        }
        // the lender's token endpoint: a lending token for the lead
        server.route("POST", "(/.*)?/GetUserTokenFromFinboxV2") { req, _ ->
            val body = req.json.getAsJsonObject("body") ?: JsonObject()
            val lead = body.str("LeadID")
            val mobile = body.str("MobileNumber") ?: ""
            if (lead.isNullOrEmpty()) return@route Response.json(mapOf(
                "head" to mapOf("status" to "failure", "status_description" to "LeadID is required"),
                "body" to mapOf("message" to "LeadID is required", "isEligible" to false)))
            val a = byCustomer.getOrPut(lead) { Applicant(lead, mobile, "lt-" + UUID.randomUUID()) }
            if (mobile.isNotEmpty()) a.mobile = mobile
            byToken[a.token] = a
            Response.json(mapOf(
                "head" to mapOf("status" to "success", "status_description" to "Success"),
                "body" to mapOf("token" to a.token, "LeadID" to lead, "message" to "Success",
                    "isEligible" to true, "eligibleAmount" to loanTerms.get("maxAmount").asInt)))
        }
        server.lending("GET", "user/getModules") { _, a -> ok(moduleInfo(a)) }
        server.lending("GET", "user/getUserDetails") { _, a ->
            ok(mapOf("bureauConsentText" to seed.str("consentText"), "dob" to (a.dob ?: ""), "email" to a.email,
                "gender" to a.gender, "mobile" to a.mobile, "name" to a.name, "pan" to (a.pan ?: a.profile.str("pan") ?: ""),
                "pincode" to a.profile.str("pincode"), "uniqueID" to a.customerId))
        }
        server.lending("GET", "user/getUserData") { _, a -> ok(userData(a)) }
        server.lending("POST", "user/personalInfo") { req, a ->
            val b = req.json
            val name = b.str("name"); val email = b.str("email")
            if (name.isNullOrBlank() || email.isNullOrBlank() || !email.contains('@')) return@lending fail("Name and a valid e-mail are required")
            a.name = name; a.email = email
            b.str("otpHashCode")?.let { lastHash[a.token] = it }
            complete(a, "PERSONAL_INFO")
            sendOtp(a)
            ok(mapOf("msg" to "OTP sent"))
        }
        server.lending("POST", "user/bureauOTPResend") { req, a ->
            if (a.module != "BUREAU_CONSENT") return@lending fail("No OTP is due")
            req.json.str("otpHashCode")?.let { lastHash[a.token] = it }
            sendOtp(a)
            ok(mapOf("msg" to "OTP sent"))
        }
        server.lending("POST", "user/bureauOTPVerify") { req, a ->
            val b = req.json
            if (a.module != "BUREAU_CONSENT" || a.otp == null) return@lending fail("No OTP is due")
            if (b.str("otp") != a.otp) return@lending fail("Invalid OTP")
            if (b.str("consentText").isNullOrBlank()) return@lending fail("Consent is required")
            a.otp = null
            complete(a, "BUREAU_CONSENT")
            ok(mapOf("smartMatch" to (a.profile.get("smartMatch")?.asBoolean ?: false)))
        }
        server.lending("POST", "user/dontRecognizePhone") { _, a ->
            a.phoneDisowned = true
            ok(mapOf("msg" to "We will call you to confirm your number"))
        }
        server.lending("POST", "user/panInfo") { req, a ->
            val b = req.json
            val pan = b.str("pan")?.uppercase()
            if (pan == null || !pan.matches(Regex("[A-Z]{5}\\d{4}[A-Z]"))) return@lending fail("Invalid PAN")
            if (b.str("lat").let { it == null || it == "null" }) return@lending fail("Location is required")
            val panName = a.profile.str("panName")
            val given = (b.str("applicantName") ?: a.name ?: "").trim()
            if (panName != null && !given.equals(panName, ignoreCase = true))
                return@lending ok(mapOf("bureau" to a.profile.str("bureau"), "isNameMismatch" to true))
            a.pan = pan; a.dob = b.str("dob") ?: a.dob; a.gender = b.get("gender")?.asInt ?: a.gender
            if (given.isNotEmpty()) a.name = given
            complete(a, "PAN_INFO")
            ok(mapOf("bureau" to (a.profile.str("bureau") ?: "EXPERIAN"), "isNameMismatch" to false))
        }
        server.lending("GET", "user/bureauStatus") { req, a -> ok(bureauStatus(a, req.query["stage"]?.toIntOrNull() ?: 2)) }
        server.lending("POST", "user/submitBureauAuth") { req, a ->
            val given = req.json.getAsJsonArray("payload")?.associate { p ->
                p.asJsonObject.str("questionID") to p.asJsonObject.str("answerID") } ?: emptyMap()
            val questions = a.profile.getAsJsonArray("questions") ?: JsonArray()
            val right = questions.all { q -> given[q.asJsonObject.str("questionID")] == q.asJsonObject.str("answer") }
            if (!right) return@lending fail("The answers do not match the bureau's records")
            a.questionsAnswered = true
            ok(mapOf("msg" to "Answers verified"))
        }
        server.lending("GET", "user/waitStatus") { _, a ->
            if (a.module != "WAIT") return@lending ok(mapOf("status" to "completed"))
            if (!a.bureauDone && (a.profile.getAsJsonArray("questions")?.size() ?: 0) == 0 && a.pan != null && ++a.bureauPolls > 1)
                a.bureauDone = true
            if (a.bureauDone) { complete(a, "WAIT"); ok(mapOf("status" to "completed")) } else ok(mapOf("status" to "waiting"))
        }
        registerDashboard(server)
        registerRisk(server)
    }

    private fun loanOf(a: Applicant) = mapOf("loanApplicationID" to a.loanId, "kycStatus" to 0,
        "loanApplicationNum" to "LA-" + a.customerId, "status" to a.step)

    /** the largest EMI the applicant's income allows */
    private fun maxEmi(a: Applicant) = (a.profile.get("income")?.asDouble ?: 0.0) * loanTerms.get("maxEmiShare").asDouble

    private fun registerDashboard(server: StubServer) {
        val t = loanTerms
        server.lending("GET", "loan/getCalc") { _, a ->
            ok(mapOf("emiMethod" to "reducing", "gst" to t.get("gstPercent").asDouble, "interest" to t.get("interest").asDouble,
                "minAmount" to t.get("minAmount").asDouble, "maxAmount" to t.get("maxAmount").asDouble,
                "minTenure" to t.get("minTenure").asInt, "maxTenure" to t.get("maxTenure").asInt,
                "processingFee" to t.get("processingFeePercent").asDouble, "processingFeeType" to "PERC",
                "maxEMI" to maxEmi(a), "showCalc" to true))
        }
        server.lending("POST", "loan/applyLoan") { req, a ->
            if (a.module != "FRESH") return@lending fail("No loan application is due")
            val b = req.json
            val amount = b.get("appliedAmount")?.takeIf { !it.isJsonNull }?.asDouble ?: t.get("maxAmount").asDouble
            val tenure = b.get("appliedTenure")?.takeIf { !it.isJsonNull }?.asInt ?: t.get("maxTenure").asInt
            if (amount < t.get("minAmount").asDouble || amount > t.get("maxAmount").asDouble) return@lending fail("Amount is out of range")
            if (tenure < t.get("minTenure").asInt || tenure > t.get("maxTenure").asInt) return@lending fail("Tenure is out of range")
            if (emi(amount, tenure) > maxEmi(a)) return@lending fail("The EMI is more than you can pay")
            a.appliedAmount = amount; a.appliedTenure = tenure
            a.loanId = a.loanId ?: ("loan-" + UUID.randomUUID())
            complete(a, "FRESH")
            ok(loanOf(a))
        }
        server.lending("GET", "loan/fetchUserLoan") { _, a -> ok(if (a.loanId == null) emptyList() else listOf(loanOf(a))) }
        server.lending("GET", "user/getHookLoanDetails") { _, a ->
            val amount = a.appliedAmount ?: t.get("maxAmount").asDouble
            val tenure = a.appliedTenure ?: t.get("maxTenure").asInt
            val fee = amount * t.get("processingFeePercent").asDouble / 100
            ok(mapOf("hookTitle" to "You can get up to ${t.get("maxAmount").asInt}", "loanAmount" to amount,
                "payableAmount" to emi(amount, tenure) * tenure,
                "middleRows" to listOf(
                    mapOf("heading" to "Interest", "description" to "${t.get("interest").asDouble}% a year"),
                    mapOf("heading" to "Tenure", "description" to "$tenure months"),
                    mapOf("heading" to "Processing fee", "description" to "%.2f".format(fee)))))
        }
    }

    /** the mobile risk manager's server */
    private fun registerRisk(server: StubServer) {
        server.route("POST", "/risk/user/create") { req, _ ->
            if (req.header("x-api-key") !in riskApiKeys + apiKeys) return@route Response.error(401, "Unknown api key")
            val customer = req.json.str("customerId") ?: return@route Response.error(400, "customerId is required")
            val token = riskTokens.getOrPut(customer) { "rt-" + UUID.randomUUID() }
            Response.json(mapOf("token" to token))
        }
        server.route("POST", "/risk/datasource/individual/(\\w+)") { req, m ->
            val token = req.header("authorization")?.removePrefix("Bearer ")
            val customer = riskTokens.entries.firstOrNull { it.value == token }?.key
                ?: return@route Response.error(401, "Unknown token")
            val batch = req.json
            if (batch.str("username") != customer) return@route Response.error(400, "Batch is for another user")
            riskBatches.getOrPut("${m.groupValues[1]}:$customer") { mutableListOf() } += batch
            val rows = batch.getAsJsonArray("batchArray")?.size() ?: 0
            println("[stub-server] ${req.path} took batch ${batch.str("id")} of $customer, rows: $rows")
            Response.json(mapOf("status" to "OK", "message" to "$rows accepted"))
        }
    }

    override fun settings(base: String) = mapOf(
        "lending.prod.url" to base,
        "lending.dev.url" to base,
        "lending.uat.url" to base,
        "risk.auth.url" to "$base/risk/",
    )
}
