// Stand-in for the lending server: e-sign, e-NACH, GST, video KYC.
//
// e-sign: the agreement is a PDF written from the applicant's loan; an OTP is sent by SMS and
// checked, the signature is kept with where it was made. e-NACH: auto-pay modes come from the
// applicant's bank account (seed/lending-sign.json); the e-mandate page, the Neo-bank mandate OTP
// and the signed mandate form each register the mandate. GST: GSTINs are kept per applicant and
// connected with the GST portal logins of the seed; business PANs are checked by form and against
// the seed. Video KYC: the session page, ended with the applicant's PAN. Each step that completes
// moves the journey on.
package stub.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

object LendingSignArea : Area {
    // -- what other areas keep: the journey (LendingCoreArea: who is asking, moving it on), the
    // applicant's bank account and uploaded files (kept here until joined to the areas that take them)
    private fun StubServer.api(method: String, path: String, handler: (Request, LendingCoreArea.Applicant) -> Response) =
        with(LendingCoreArea) { lending(method, path, handler) }

    private fun moveOn(a: LendingCoreArea.Applicant, module: String) = LendingCoreArea.complete(a, module)

    /** the applicant's bank account, that the loan is paid into and EMIs are taken from */
    private fun bank(a: LendingCoreArea.Applicant): JsonObject? = seed.getAsJsonObject("accounts").getAsJsonObject(a.mobile)

    /** a file the applicant uploaded (services/uploadMedia, kept by the loan offer module's area) */
    private fun mediaOf(a: LendingCoreArea.Applicant, id: String?) = id?.let { LendingFormsArea.forms(a).media[it] }

    private fun ok(data: Any?) = LendingCoreArea.ok(data)
    private fun fail(message: String, status: Int = 400) = LendingCoreArea.fail(message, status)

    // -- data -----------------------------------------------------------------------------------
    private val seed by lazy { StubServer.seed("lending-sign.json").asJsonObject }
    private val lender by lazy { seed.getAsJsonObject("lender") }
    private lateinit var server: StubServer

    class Signing {
        var otp: String? = null
        var otpVerified = false
        var signedAt: String? = null
        var signedWhere: String? = null
    }

    class Mandate {
        /** none, emandate, neo or physical, once registered */
        var registered: String? = null
        var emandateId: String? = null
        var neoOtp: String? = null
        var formEmailedTo: String? = null
        var formMediaId: String? = null
    }

    class Gstin(val gstin: String) {
        /** pending (added), in_progress (portal login given), completed or failed */
        var status = "pending"
        var failReason: String? = null
        var loginValid = false
        var connectedAt = 0L
    }

    class Business(val constitution: String, val pan: String, val date: String, val firm: String, val sales: String)

    val signings = ConcurrentHashMap<String, Signing>()
    val mandates = ConcurrentHashMap<String, Mandate>()
    val gstins = ConcurrentHashMap<String, MutableList<Gstin>>()
    val businesses = ConcurrentHashMap<String, Business>()
    val gstSkipped: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val videoKycDone: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val emandates = ConcurrentHashMap<String, LendingCoreArea.Applicant>()
    private val mandateForms = ConcurrentHashMap<String, LendingCoreArea.Applicant>()

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun otp() = "%06d".format(Random.nextInt(1_000_000))

    private fun sendOtp(to: String, from: String, otp: String) =
        server.sendSms(to, from, "<#> Your Acme Credit verification code is $otp\n")

    /** how the applicant's bank registers mandates */
    private fun modes(a: LendingCoreArea.Applicant): JsonObject? =
        bank(a)?.let { seed.getAsJsonObject("mandateModes").getAsJsonObject(it.str("bankID")) }

    /** the loan the request names, when it is the applicant's */
    private fun loanOf(a: LendingCoreArea.Applicant, loanId: String?): Boolean =
        a.loanId != null && a.loanId == loanId && a.appliedAmount != null && a.appliedTenure != null

    private fun loanNumber(a: LendingCoreArea.Applicant) = "LAN" + (a.loanId ?: "").filter { it.isLetterOrDigit() }.uppercase()

    /** the terms of the applicant's loan that its agreement states */
    fun agreementTerms(a: LendingCoreArea.Applicant): List<String> {
        val amount = a.appliedAmount!!
        val tenure = a.appliedTenure!!
        val fee = Math.round(amount * lender.get("processingFeePercent").asDouble) / 100.0
        return listOf(
            "Borrower: ${a.name ?: a.mobile}, PAN ${a.pan ?: "-"}",
            "Lender: ${lender.str("name")}",
            "Loan amount: Rs $amount over $tenure months",
            "Interest: ${lender.get("interestPerMonth").asDouble}% per month; monthly instalment Rs ${LendingCoreArea.emi(amount, tenure)}",
            "Processing fee: Rs $fee plus GST at ${lender.get("gstPercent").asDouble}%",
            "The borrower repays each instalment on its due date by the mandate given.",
            "Signed electronically with a one-time password sent to ${a.mobile}.")
    }

    /** a one-page PDF of [lines] */
    fun pdf(title: String, lines: List<String>): ByteArray {
        fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = buildString {
            append("BT /F1 16 Tf 50 790 Td 20 TL (").append(esc(title)).append(") Tj /F1 11 Tf T* T*\n")
            lines.forEach { append("(").append(esc(it)).append(") Tj T*\n") }
            append("ET")
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 5 0 R /Resources << /Font << /F1 4 0 R >> >> >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val at = out.length
            out.append(i + 1).append(" 0 obj\n").append(body).append("\nendobj\n")
            at
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private const val PORTAL_DELAY_MS = 1500L

    private val gstinForm = Regex("^([0-2][0-9]|3[0-7])[A-Z]{3}[ABCFGHLJPTK][A-Z]\\d{4}[A-Z][A-Z0-9]Z[A-Z0-9]$")
    private val businessPanForm = Regex("[A-Z]{3}[ABCFGHJLT][A-Z][0-9]{4}[A-Z]")

    override fun register(server: StubServer) {
        this.server = server
        registerEsign(server)
        registerEnach(server)
        registerGst(server)
        server.route("GET", "/video_kycs/(\\w+)") { _, m -> Response.html(videoKycPage(m.groupValues[1])) }
        // the agent ends the call once the applicant's PAN card is shown: that applicant's video KYC is done
        server.route("POST", "/video_kycs/(\\w+)/complete") { req, m ->
            val pan = req.form["pan"]?.trim()?.uppercase()
            val a = LendingCoreArea.byCustomer.values.firstOrNull { pan != null && it.pan == pan && it.module == "WEBVIEW" }
                ?: return@route Response.html("<p>No video KYC is due for this PAN</p>", 400)
            videoKycDone += m.groupValues[1]
            moveOn(a, "WEBVIEW")
            Response.html("<h1>Video KYC complete</h1><p>Session ${m.groupValues[1]}: you may close this page.</p>")
        }
    }

    private fun registerEsign(server: StubServer) {
        server.api("GET", "services/getAgreement") { req, a ->
            if (!loanOf(a, req.query["loanApplicationID"])) return@api fail("No such loan", 404)
            Response.bytes(pdf("Loan agreement ${loanNumber(a)}", agreementTerms(a)), "application/pdf")
        }
        server.api("GET", "loan/loanFetchOtp") { req, a ->
            if (!loanOf(a, req.query["loanApplicationID"])) return@api fail("No such loan", 404)
            val signing = signings.getOrPut(a.token) { Signing() }
            signing.otp = otp()
            signing.otpVerified = false
            sendOtp(a.mobile, "ACMECR", signing.otp!!)
            ok(mapOf("data" to "OTP sent", "mobile" to a.mobile))
        }
        server.api("POST", "loan/verifyLoanOtp") { req, a ->
            val body = req.json
            val signing = signings[a.token]
            val expected = signing?.otp ?: return@api fail("No OTP is due")
            if (body.str("mobile") != a.mobile) return@api fail("This OTP was not sent to that number")
            if (body.get("otp")?.asInt != expected.toInt()) return@api fail("Invalid OTP")
            signing.otp = null
            signing.otpVerified = true
            ok(mapOf("msg" to "OTP verified"))
        }
        server.api("POST", "loan/eSignLoan") { req, a ->
            val body = req.json
            if (!loanOf(a, body.str("loanApplicationID"))) return@api fail("No such loan", 404)
            val signing = signings[a.token]
            if (signing?.otpVerified != true) return@api fail("Verify the OTP first")
            val lat = body.str("lat")?.toDoubleOrNull()
            val lon = body.str("lon")?.toDoubleOrNull()
            if (lat == null || lon == null) return@api fail("Your location is needed to sign")
            signing.otpVerified = false
            signing.signedAt = java.time.Instant.now().toString()
            signing.signedWhere = "$lat,$lon"
            moveOn(a, "ESIGN")
            moveOn(a, "DISBURSAL")
            ok(mapOf("msg" to "Agreement signed"))
        }
        server.api("GET", "loan/fetchSingleLoan") { req, a ->
            if (!loanOf(a, req.query["loanApplicationID"])) return@api fail("No such loan", 404)
            val account = bank(a)?.let { b ->
                mapOf("userBankDetailsID" to b.str("userBankDetailsID"), "bankID" to b.str("bankID"),
                    "accountHolderName" to a.name, "bankName" to b.str("bankName"),
                    "status" to b.get("status").asInt, "accountNumber" to b.str("accountNumber"), "ifscCode" to b.str("ifscCode"))
            }
            ok(mapOf("accountDetails" to account, "loanApplicationNum" to loanNumber(a)))
        }
    }

    private fun registerEnach(server: StubServer) {
        server.api("GET", "loan/autopayModes") { req, a ->
            if (!loanOf(a, req.query["loanApplicationID"])) return@api fail("No such loan", 404)
            val b = bank(a) ?: return@api fail("Add a bank account first")
            val m = modes(a)
            ok(mapOf("accountNumber" to b.str("accountNumber"), "bankName" to b.str("bankName"), "ifsc" to b.str("ifscCode"),
                "eMandate" to (m?.get("eMandate")?.asBoolean ?: false),
                "physicalMandate" to (m?.get("physicalMandate")?.asBoolean ?: true),
                "isNeoBank" to (m?.get("neoBank")?.asBoolean ?: false)))
        }
        server.api("POST", "loan/generateEmandateURL") { req, a ->
            if (!loanOf(a, req.json.str("loanApplicationID"))) return@api fail("No such loan", 404)
            if (modes(a)?.get("eMandate")?.asBoolean != true) return@api fail("Your bank does not offer e-mandates")
            val mandate = mandates.getOrPut(a.token) { Mandate() }
            val id = "em" + UUID.randomUUID().toString().replace("-", "").take(12)
            mandate.emandateId = id
            emandates[id] = a
            ok(mapOf("emandateID" to id, "inviteURL" to "${server.base}/emandate/$id", "status" to "created"))
        }
        server.route("GET", "/emandate/(\\w+)") { _, m ->
            val a = emandates[m.groupValues[1]] ?: return@route Response.html("<p>No such mandate</p>", 404)
            Response.html(emandatePage(m.groupValues[1], a))
        }
        server.route("POST", "/emandate/(\\w+)/authorise") { req, m ->
            val a = emandates[m.groupValues[1]] ?: return@route Response.html("<p>No such mandate</p>", 404)
            val account = bank(a)?.str("accountNumber") ?: ""
            if (req.form["account"]?.takeLast(4) != account.takeLast(4))
                return@route Response.html("<p>The account number does not match</p>", 400)
            register(a, "emandate")
            Response.html("<h1>Mandate registered</h1><script>if (window.NachAndroid) NachAndroid.successEvent(true)</script>")
        }
        server.api("POST", "loan/sendNeoMandateOTP") { req, a ->
            if (!loanOf(a, req.json.str("loanApplicationID"))) return@api fail("No such loan", 404)
            if (modes(a)?.get("neoBank")?.asBoolean != true) return@api fail("Your bank does not send mandate OTPs")
            val mandate = mandates.getOrPut(a.token) { Mandate() }
            mandate.neoOtp = otp()
            sendOtp(a.mobile, bank(a)!!.str("bankID") ?: "BANK", mandate.neoOtp!!)
            ok(mapOf("msg" to "OTP sent"))
        }
        server.api("POST", "loan/resendNeoMandateOTP") { req, a ->
            if (!loanOf(a, req.json.str("loanApplicationID"))) return@api fail("No such loan", 404)
            val mandate = mandates[a.token]?.takeIf { it.neoOtp != null } ?: return@api fail("No OTP is due")
            mandate.neoOtp = otp()
            sendOtp(a.mobile, bank(a)!!.str("bankID") ?: "BANK", mandate.neoOtp!!)
            ok(mapOf("msg" to "OTP sent again"))
        }
        server.api("POST", "loan/verifyNeoMandateOTP") { req, a ->
            val body = req.json
            if (!loanOf(a, body.str("loanApplicationID"))) return@api fail("No such loan", 404)
            val mandate = mandates[a.token]?.takeIf { it.neoOtp != null } ?: return@api fail("No OTP is due")
            if (body.str("otp") != mandate.neoOtp) return@api fail("Invalid OTP")
            mandate.neoOtp = null
            register(a, "neo")
            ok(mapOf("msg" to "Mandate registered"))
        }
        server.api("GET", "loan/getMandateForm") { req, a ->
            if (!loanOf(a, req.query["loanApplicationID"])) return@api fail("No such loan", 404)
            mandateForms[a.loanId!!] = a
            ok(mapOf("formURL" to "${server.base}/mandate-forms/${a.loanId}.pdf"))
        }
        server.route("GET", "/mandate-forms/([\\w-]+)\\.pdf") { _, m ->
            val a = mandateForms[m.groupValues[1]] ?: return@route Response.error(404, "No such form")
            val b = bank(a) ?: return@route Response.error(404, "No bank account")
            Response.bytes(pdf("NACH mandate form", listOf(
                "Loan ${loanNumber(a)} with ${lender.str("name")}",
                "Account holder: ${a.name ?: ""}",
                "Bank: ${b.str("bankName")}, account ${b.str("accountNumber")}, IFSC ${b.str("ifscCode")}",
                "I authorise the lender to debit my account for each instalment of this loan.",
                "Signature: ______________________   Date: ____________")), "application/pdf")
        }
        server.api("POST", "loan/emailMandateForm") { req, a ->
            val body = req.json
            if (!loanOf(a, body.str("loanApplicationID"))) return@api fail("No such loan", 404)
            val email = body.str("email")?.trim()
            if (email == null || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return@api fail("Enter a valid e-mail address")
            mandates.getOrPut(a.token) { Mandate() }.formEmailedTo = email
            ok(mapOf("msg" to "We have e-mailed the mandate form to $email"))
        }
        server.api("POST", "loan/submitMandateForm") { req, a ->
            val body = req.json
            if (!loanOf(a, body.str("loanApplicationID"))) return@api fail("No such loan", 404)
            val form = mediaOf(a, body.str("formMediaID")) ?: return@api fail("Upload the signed form first")
            if (!isImage(form.bytes)) return@api fail("The upload is not a photo of the form. Take it again.")
            mandates.getOrPut(a.token) { Mandate() }.formMediaId = body.str("formMediaID")
            register(a, "physical")
            ok(mapOf("msg" to "We have received your signed form"))
        }
    }

    /** a JPEG or PNG */
    private fun isImage(bytes: ByteArray) = bytes.size > 4 &&
        ((bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) || (bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte()))

    private fun register(a: LendingCoreArea.Applicant, how: String) {
        mandates.getOrPut(a.token) { Mandate() }.registered = how
        moveOn(a, "ENACH")
    }

    private fun emandatePage(id: String, a: LendingCoreArea.Applicant): String {
        val b = bank(a)
        return """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>e-Mandate</title></head>
<body><h1>Authorise auto-pay</h1><p>${lender.str("name")} will debit each EMI from ${b?.str("bankName")} account ending
${b?.str("accountNumber")?.takeLast(4)}.</p>
<form method="post" action="/emandate/$id/authorise"><label>Last 4 digits of your account
<input name="account" inputmode="numeric" maxlength="4"></label><button type="submit">Authorise</button></form>
<button onclick="window.NachAndroid &amp;&amp; NachAndroid.successEvent(false)">Cancel</button></body></html>"""
    }

    private fun videoKycPage(session: String) = """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width">
<title>Video KYC</title></head><body><h1>Video KYC</h1><p>Session $session. Allow the camera and microphone, keep your PAN
card ready and follow the agent.</p><form method="post" action="/video_kycs/$session/complete">
<label>PAN <input name="pan" maxlength="10"></label><button type="submit">End call</button></form></body></html>"""

    private fun registerGst(server: StubServer) {
        server.api("GET", "user/listGST") { _, a ->
            val list = gstins.getOrPut(a.token) { mutableListOf() }
            // the portal answers a login a moment after it is given
            list.filter { it.status == "in_progress" && System.currentTimeMillis() - it.connectedAt >= PORTAL_DELAY_MS }.forEach {
                if (it.loginValid) it.status = "completed" else {
                    it.status = "failed"
                    it.failReason = "The GST portal did not accept this username and password"
                }
            }
            ok(mapOf("gstins" to list.map { mapOf("gstin" to it.gstin, "status" to it.status, "connectFailReason" to it.failReason) }))
        }
        server.api("POST", "user/addGST") { req, a ->
            val gstin = req.json.str("gstin")?.trim()?.uppercase() ?: ""
            if (!gstinForm.matches(gstin)) return@api fail("Enter a valid GSTIN")
            val list = gstins.getOrPut(a.token) { mutableListOf() }
            if (list.any { it.gstin == gstin }) return@api fail("This GSTIN is already added")
            list += Gstin(gstin)
            ok(mapOf("msg" to "GSTIN added"))
        }
        server.api("POST", "user/connectGST") { req, a ->
            val body = req.json
            val entry = gstins[a.token]?.firstOrNull { it.gstin == body.str("gstin") } ?: return@api fail("Add this GSTIN first")
            if (entry.status == "completed") return@api fail("This GSTIN is already connected")
            val login = seed.getAsJsonObject("gstPortal").getAsJsonObject(entry.gstin)
            entry.loginValid = login != null && login.str("username") == body.str("username") && login.str("password") == body.str("password")
            entry.status = "in_progress"
            entry.connectedAt = System.currentTimeMillis()
            entry.failReason = null
            ok(mapOf("msg" to "Connecting to the GST portal"))
        }
        server.api("POST", "user/completeGST") { _, a ->
            if (gstins[a.token].orEmpty().none { it.status == "completed" }) return@api fail("Connect at least one GSTIN")
            moveOn(a, "GST")
            ok(mapOf("msg" to "GST details saved"))
        }
        server.api("POST", "user/skipGST") { _, a ->
            gstSkipped += a.token
            moveOn(a, "GST")
            ok(mapOf("msg" to "GST skipped"))
        }
        server.api("GET", "user/getBusinessDetails") { _, a ->
            val b = businesses[a.token]
            ok(mapOf("businessPAN" to b?.pan, "constitution" to b?.constitution, "dateOfIncorporation" to b?.date,
                "firmName" to b?.firm, "last12MonthsSale" to b?.sales, "constitutionList" to seed.getAsJsonArray("constitutions")))
        }
        server.api("POST", "user/verifyPAN") { req, _ ->
            val pan = req.json.str("pan")?.trim()?.uppercase() ?: ""
            if (!businessPanForm.matches(pan)) return@api fail("Enter a valid business PAN")
            val holder = seed.getAsJsonObject("businessPans").getAsJsonObject(pan) ?: return@api fail("No business holds this PAN")
            ok(mapOf("isValid" to true, "name" to holder.str("name")))
        }
        server.api("POST", "user/updateBusinessDetails") { req, a ->
            val body = req.json
            val pan = body.str("businessPAN")?.trim()?.uppercase() ?: ""
            if (!businessPanForm.matches(pan) || !seed.getAsJsonObject("businessPans").has(pan)) return@api fail("Verify the business PAN first")
            val constitution = body.str("constitution")
            if (constitution == null || seed.getAsJsonArray("constitutions").none { it.asString == constitution })
                return@api fail("Choose the constitution of the business")
            val date = body.str("dateOfIncorporation")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            if (date == null || date.isAfter(LocalDate.now())) return@api fail("Enter the date of incorporation as YYYY-MM-DD")
            val firm = body.str("firmName")?.trim()
            val sales = body.str("last12MonthsSale")?.trim()
            if (firm.isNullOrEmpty() || sales?.toLongOrNull() == null) return@api fail("Fill in every detail of the business")
            businesses[a.token] = Business(constitution, pan, date.toString(), firm, sales)
            moveOn(a, "BUSINESS_INFO")
            ok(mapOf("msg" to "Business details saved"))
        }
    }

    override fun settings(base: String) = mapOf(
        "videokyc.url" to "$base/video_kycs/VIDEO_KYC_SESSION_ID",
    )
}
