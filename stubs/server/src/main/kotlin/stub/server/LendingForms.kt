// Stand-in for the lending server: pre-loan form, address, loan offer, KYC.
//
// Each applicant (LendingCoreArea keeps them and their journey) has here: the answers of the
// pre-loan form (the schema of seed/lending-forms.json, filled with them), current and business
// addresses (seeded per mobile number), uploaded media, the KYC submission and its verification
// (computed from the uploaded files), the Aadhaar eKYC session, the accepted loan offer and the
// locations reported while taking it. A finished step moves the journey on through journeyDone.
package stub.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToLong
import stub.server.LendingCoreArea.Applicant

/** the journey is LendingCoreArea's: finishing [module] moves it on when that module is due */
private fun journeyDone(a: Applicant, module: String) = LendingCoreArea.complete(a, module)

object LendingFormsArea : Area {
    class Media(val id: String, val type: String, val name: String, val bytes: ByteArray) {
        val kind: String get() = when {
            bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image"
            bytes.size > 8 && String(bytes, 1, 3) == "PNG" -> "image"
            bytes.size > 4 && String(bytes, 0, 4) == "%PDF" -> "pdf"
            else -> "unknown"
        }
    }

    class Forms(val applicant: Applicant) {
        val answers = ConcurrentHashMap<String, String>()
        val addresses = mutableListOf<JsonObject>()
        var currentAddress: JsonObject? = null
        val businessAddresses = mutableListOf<JsonObject>()
        val media = ConcurrentHashMap<String, Media>()
        var kycSubmitted = false
        /** document type -> rejection reason, after a verification that failed */
        val kycRejected = ConcurrentHashMap<String, String>()
        var manualReview = false
        var ekycSession: String? = null
        var ekycOtp: String? = null
        var ekycDone = false
        var acceptedOffer: String? = null
        val locations = mutableListOf<JsonObject>()
    }

    private val seed by lazy { StubServer.seed("lending-forms.json").asJsonObject }
    private val terms by lazy { StubServer.seed("lending-core.json").asJsonObject.getAsJsonObject("loan") }
    private val pincodes: Map<String, JsonObject> by lazy {
        seed.getAsJsonObject("pincodes").entrySet().associate { it.key to it.value.asJsonObject }
    }
    private val kycDocuments: List<JsonObject> by lazy {
        seed.getAsJsonObject("kyc").getAsJsonArray("documents").map { it.asJsonObject }
    }
    private val byApplicant = ConcurrentHashMap<String, Forms>()
    private lateinit var server: StubServer

    /** what is kept for applicant [a], addresses seeded from their mobile number */
    fun forms(a: Applicant): Forms = byApplicant.getOrPut(a.customerId) {
        Forms(a).apply {
            seed.getAsJsonObject("addresses").getAsJsonArray(a.mobile)?.forEach { addresses += it.asJsonObject.deepCopy() }
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun ok(data: Any?) = LendingCoreArea.ok(data)
    private fun fail(message: String) = LendingCoreArea.fail(message)

    private fun ownLoan(a: Applicant, id: String?) = a.loanId != null && id == a.loanId

    override fun register(server: StubServer) {
        this.server = server
        registerPreLoan(server)
        registerAddress(server)
        registerKyc(server)
        registerLoan(server)
        server.route("GET", "/ekyc/(\\w+)") { _, m -> ekycPage(m.groupValues[1], null) }
        server.route("POST", "/ekyc/(\\w+)") { req, m -> ekycStep(m.groupValues[1], req.form) }
    }

    // ---- pre-loan form ----

    private fun fields(): List<JsonObject> = seed.getAsJsonArray("preloanSchema").flatMap { screen ->
        screen.asJsonObject.getAsJsonArray("sections").flatMap { s -> s.asJsonObject.getAsJsonArray("fields").map { it.asJsonObject } }
    }

    /** the reason [value] breaks [field]'s rule, or null */
    private fun invalid(field: JsonObject, value: String?): String? {
        val rule = field.getAsJsonObject("validation")
        val message = rule.str("errorText") ?: "Invalid ${field.str("label")}"
        if (value.isNullOrBlank()) return if (rule.get("required").asBoolean) message else null
        val params = rule.getAsJsonArray("params").map { it.asString }
        return when (rule.str("type")) {
            "regex" -> message.takeUnless { Regex(params[0]).matches(value) }
            "range" -> message.takeUnless { value.toDoubleOrNull()?.let { it >= params[0].toDouble() && it <= params[1].toDouble() } == true }
            else -> if (field.str("inputType") in setOf("radio", "dropdown") && value !in field.getAsJsonArray("options").map { it.asString }) message else null
        }
    }

    private fun registerPreLoan(server: StubServer) = with(LendingCoreArea) {
        server.lending("GET", "loan/getPreLoanSchema") { _, a ->
            val answers = forms(a).answers
            val schema = seed.getAsJsonArray("preloanSchema").deepCopy()
            schema.forEach { screen ->
                screen.asJsonObject.getAsJsonArray("sections").forEach { s ->
                    s.asJsonObject.getAsJsonArray("fields").forEach { f ->
                        val field = f.asJsonObject
                        val keys = field.getAsJsonArray("key").map { it.asString }
                        if (keys.size > 1) {
                            if (keys.all { answers[it] != null }) field.addProperty("fieldValue", JsonObject().apply {
                                addProperty("contact_key", keys[0]); addProperty("contact", answers[keys[0]])
                                addProperty("name_key", keys[1]); addProperty("name", answers[keys[1]])
                            }.toString())
                        } else answers[keys[0]]?.let { field.addProperty("fieldValue", it) }
                    }
                }
            }
            ok(schema)
        }
        server.lending("POST", "loan/submitPreloan") { req, a ->
            val body = req.json
            if (!ownLoan(a, body.str("loanApplicationID"))) return@lending fail("Unknown loan application")
            val given = body.entrySet().associate { it.key to it.value.takeIf { v -> !v.isJsonNull }?.asString }
            for (field in fields()) {
                val keys = field.getAsJsonArray("key").map { it.asString }
                invalid(field, given[keys[0]])?.let { return@lending fail(it) }
                if (keys.size > 1) {
                    val mobile = given[keys[0]].orEmpty().filter { it.isDigit() }.takeLast(10)
                    if (mobile.length != 10 || given[keys[1]].isNullOrBlank()) return@lending fail("The reference needs a name and a 10-digit number")
                }
            }
            fields().flatMap { f -> f.getAsJsonArray("key").map { it.asString } }.forEach { k -> given[k]?.let { forms(a).answers[k] = it } }
            journeyDone(a, "PRELOAN")
            ok(mapOf("msg" to "Thank you, your details are saved"))
        }
    }

    // ---- addresses and the master lists ----

    /** the reason [address] cannot be kept, or null; city and state must be the pincode's */
    private fun invalidAddress(address: JsonObject): String? {
        val place = pincodes[address.str("pincode")] ?: return "We do not serve this pincode yet"
        return when {
            (address.str("line1")?.trim()?.length ?: 0) < 6 -> "Address cannot be less that 6 characters"
            address.str("line2").isNullOrBlank() -> "Please enter a valid address"
            !place.str("city").equals(address.str("city")?.trim(), true) -> "The city does not match the pincode"
            !place.str("state").equals(address.str("state")?.trim(), true) -> "The state does not match the pincode"
            address.get("residenceType")?.asInt !in setOf(1, 2) -> "Select Ownership"
            else -> null
        }
    }

    private fun plain(address: JsonObject, showDropdown: Boolean) = JsonObject().apply {
        listOf("line1", "line2", "city", "state", "pincode").forEach { addProperty(it, address.str(it)?.trim()) }
        addProperty("showDropdown", showDropdown)
        addProperty("residenceType", address.get("residenceType")?.asInt ?: 0)
    }

    private fun registerAddress(server: StubServer) = with(LendingCoreArea) {
        server.lending("GET", "master/checkPincode") { req, _ ->
            val place = pincodes[req.query["pincode"]] ?: return@lending fail("We do not serve this pincode yet")
            ok(place)
        }
        server.lending("GET", "master/items") { req, _ ->
            val items = when (req.query["key"]) {
                "state" -> pincodes.values.mapNotNull { it.str("state") }
                "city" -> pincodes.values.filter { it.str("state") == req.query["parent"] }.mapNotNull { it.str("city") }
                else -> return@lending fail("Unknown list ${req.query["key"]}")
            }.distinct().sorted()
            ok(items.map { mapOf("value" to it, "text" to it) })
        }
        server.lending("GET", "user/getAddressList") { _, a ->
            ok(mapOf("addressList" to forms(a).addresses.map { plain(it, false) }, "showDropdown" to false))
        }
        server.lending("GET", "user/getBusinessAddressList") { _, a ->
            ok(mapOf("addressList" to forms(a).businessAddresses.map { plain(it, true) }, "showDropdown" to true))
        }
        for ((path, module) in listOf("loan/updateAddress" to "CURRENT_ADDRESS", "loan/updateBusinessAddress" to "BUSINESS_ADDRESS")) {
            server.lending("POST", path) { req, a ->
                val address = req.json
                if (!ownLoan(a, address.str("loanApplicationId"))) return@lending fail("Unknown loan application")
                invalidAddress(address)?.let { return@lending fail(it) }
                val forms = forms(a)
                val list = if (module == "CURRENT_ADDRESS") forms.addresses else forms.businessAddresses
                val kept = plain(address, false)
                if (list.none { plain(it, false) == kept }) list += kept
                if (module == "CURRENT_ADDRESS") forms.currentAddress = kept
                journeyDone(a, module)
                ok(mapOf("msg" to "Address saved"))
            }
        }
    }

    // ---- KYC ----

    private fun kycStatus(forms: Forms, type: String) = when {
        forms.kycRejected.containsKey(type) -> "REJECTED"
        forms.kycSubmitted -> "UPLOADED"
        else -> "PENDING"
    }

    /** the reason the submitted document of [config]'s type fails, or null */
    private fun verify(forms: Forms, config: JsonObject, entry: JsonObject?, eKyc: Boolean): String? {
        val type = config.str("documentType")!!
        if (type == "Address_Proof" && eKyc) return if (forms.ekycDone) null else "Aadhaar eKYC is not complete"
        entry ?: return "The document is missing"
        val data = config.getAsJsonArray("documentData").map { it.asJsonObject }.firstOrNull { it.str("documentID") == entry.str("documentID") }
            ?: return "This document is not accepted here"
        fun media(id: String?) = id?.let { forms.media[it] }?.takeIf { it.type == type }
        val front = media(entry.str("frontMediaID")) ?: return "The photo of the document was not received"
        if (front.kind == "unknown") return "The file could not be read"
        if (type == "Photo" && front.kind != "image") return "The selfie must be a photo"
        if (data.get("bothSides").asBoolean) {
            val back = media(entry.str("backMediaID")) ?: return "The back side is missing"
            if (back.kind == "unknown") return "The back side could not be read"
            if (back.bytes.contentEquals(front.bytes)) return "The back side is the same picture as the front"
        }
        return null
    }

    private fun submitKyc(a: Applicant, body: JsonObject): Response {
        if (!ownLoan(a, body.str("loanApplicationID"))) return fail("Unknown loan application")
        val forms = forms(a)
        val entries = body.getAsJsonArray("documents")?.map { it.asJsonObject } ?: emptyList()
        val eKyc = body.get("eKyc")?.asBoolean ?: false
        forms.kycRejected.clear()
        for (config in kycDocuments) {
            val type = config.str("documentType")!!
            verify(forms, config, entries.lastOrNull { it.str("documentType") == type }, eKyc)?.let { forms.kycRejected[type] = it }
        }
        forms.kycSubmitted = true
        if (forms.kycRejected.isEmpty()) journeyDone(a, "KYC")
        return ok(mapOf("msg" to if (forms.kycRejected.isEmpty()) "KYC verified" else "Some documents need another look"))
    }

    private fun registerKyc(server: StubServer) = with(LendingCoreArea) {
        server.lending("POST", "services/uploadMedia") { req, a ->
            val parts = req.multipart
            val type = parts["mediaType"]?.second?.let { String(it) }
            val file = parts["file"] ?: return@lending fail("No file was sent")
            if (type.isNullOrBlank() || file.second.isEmpty()) return@lending fail("The file is empty")
            val media = Media("MD" + UUID.randomUUID().toString().replace("-", "").take(12), type, file.first ?: "file", file.second)
            forms(a).media[media.id] = media
            ok(mapOf("mediaID" to media.id))
        }
        server.lending("GET", "kyc/getDetails") { req, a ->
            if (!ownLoan(a, req.query["loanApplicationID"])) return@lending fail("Unknown loan application")
            val forms = forms(a)
            val kyc = seed.getAsJsonObject("kyc")
            ok(mapOf("title" to kyc.str("title"), "description" to kyc.str("description"),
                "showManualReview" to (forms.kycRejected.isNotEmpty() && !forms.manualReview),
                "documents" to kycDocuments.map { d ->
                    d.deepCopy().apply {
                        val type = d.str("documentType")!!
                        addProperty("status", kycStatus(forms, type))
                        addProperty("rejectedReason", forms.kycRejected[type] ?: "")
                    }
                }))
        }
        server.lending("POST", "kyc/submit") { req, a ->
            if (forms(a).kycSubmitted) return@lending fail("Your KYC is already submitted")
            submitKyc(a, req.json)
        }
        server.lending("POST", "kyc/resubmit") { req, a ->
            if (forms(a).kycRejected.isEmpty()) return@lending fail("There is no KYC submission to correct")
            submitKyc(a, req.json)
        }
        server.lending("POST", "kyc/manualRequest") { req, a ->
            val forms = forms(a)
            if (!ownLoan(a, req.json.str("loanApplicationID"))) return@lending fail("Unknown loan application")
            if (forms.kycRejected.isEmpty()) return@lending fail("There is nothing to review")
            forms.manualReview = true
            ok(mapOf("msg" to "Our team will review your documents"))
        }
        server.lending("GET", "kyc/getAddress") { req, a ->
            if (!ownLoan(a, req.query["loanID"])) return@lending fail("Unknown loan application")
            val forms = forms(a)
            val address = forms.currentAddress ?: forms.addresses.firstOrNull() ?: return@lending fail("No address yet")
            ok(plain(address, false))
        }
        server.lending("POST", "loan/updateCurrentAddress") { req, a ->
            val address = req.json
            invalidAddress(address)?.let { return@lending fail(it) }
            val forms = forms(a)
            val kept = plain(address, false)
            if (forms.addresses.none { plain(it, false) == kept }) forms.addresses += kept
            forms.currentAddress = kept
            ok(mapOf("msg" to "Address saved"))
        }
        server.lending("POST", "kyc/initEkycWeb") { req, a ->
            if (!ownLoan(a, req.json.str("loanID"))) return@lending fail("Unknown loan application")
            val session = UUID.randomUUID().toString().replace("-", "")
            forms(a).apply { ekycSession = session; ekycOtp = null }
            ok(mapOf("redirectURL" to "${server.base}/ekyc/$session"))
        }
    }

    // ---- the Aadhaar eKYC web page: Aadhaar number, then the OTP sent to the applicant's mobile ----

    private fun sessionOwner(session: String): Forms? = byApplicant.values.firstOrNull { it.ekycSession == session }

    private fun ekycPage(session: String, error: String?, otpStep: Boolean = false, done: Boolean = false): Response {
        sessionOwner(session) ?: return Response.html("<p>This eKYC link has expired.</p>", 404)
        val body = when {
            done -> "<p>Aadhaar verified.</p><script>KycAndroid.successEvent(true)</script>"
            otpStep -> "<form method='post'><label>OTP sent to your mobile <input name='otp'></label><button>Verify</button></form>"
            else -> "<form method='post'><label>Aadhaar number <input name='aadhaar'></label><button>Send OTP</button></form>"
        }
        return Response.html("<html><body><h3>Aadhaar eKYC</h3>${error?.let { "<p>$it</p>" } ?: ""}$body</body></html>")
    }

    private fun ekycStep(session: String, form: Map<String, String>): Response {
        val forms = sessionOwner(session) ?: return ekycPage(session, null)
        val applicant = forms.applicant
        form["aadhaar"]?.let { number ->
            if (!number.matches(Regex("[2-9]\\d{11}"))) return ekycPage(session, "Enter the 12 digits of your Aadhaar")
            forms.ekycOtp = "%06d".format(kotlin.random.Random.nextInt(1_000_000))
            server.sendSms(applicant.mobile, "UIDAI", "Your Aadhaar eKYC OTP is ${forms.ekycOtp}")
            return ekycPage(session, null, otpStep = true)
        }
        if (forms.ekycOtp == null || form["otp"] != forms.ekycOtp) return ekycPage(session, "The OTP does not match", otpStep = forms.ekycOtp != null)
        forms.ekycDone = true
        forms.ekycOtp = null
        return ekycPage(session, null, done = true)
    }

    // ---- loan offer ----

    /** the first EMI of a loan signed today: the 5th of next month */
    fun firstEmiDate(): LocalDate = LocalDate.now().withDayOfMonth(5).plusMonths(1)

    /** the offer for the applied amount and tenure on the seeded terms, with its EMI schedule */
    fun offer(a: Applicant): Map<String, Any?> {
        val amount = a.appliedAmount ?: terms.get("maxAmount").asDouble
        val months = a.appliedTenure ?: terms.get("maxTenure").asInt
        val emi = LendingCoreArea.emi(amount, months)
        val fee = (amount * terms.get("processingFeePercent").asDouble / 100 * 100).roundToLong() / 100.0
        val start = firstEmiDate()
        return mapOf(
            "id" to "OF-${a.loanId}-$months", "amount" to amount,
            "interest" to terms.get("interest").asDouble / 12, "tenure" to months,
            "processing_fee" to fee, "advance_emi_amount" to 0.0, "gst" to terms.get("gstPercent").asDouble,
            "lenderName" to terms.str("lenderName"),
            "emi_details" to (0 until months).map { mapOf("date" to "${start.plusMonths(it.toLong())}T00:00:00", "amount" to emi) })
    }

    private fun registerLoan(server: StubServer) = with(LendingCoreArea) {
        server.lending("GET", "loan/getLoanOffer") { req, a ->
            if (!ownLoan(a, req.query["loanApplicationID"])) return@lending fail("Unknown loan application")
            ok(listOf(offer(a)))
        }
        server.lending("POST", "loan/addOfferToLoan") { req, a ->
            val body = req.json
            if (!ownLoan(a, body.str("loanApplicationID"))) return@lending fail("Unknown loan application")
            if (body.str("loanOfferID") != offer(a)["id"]) return@lending fail("This offer is no longer available")
            forms(a).acceptedOffer = body.str("loanOfferID")
            journeyDone(a, "LOAN_OFFER")
            ok(mapOf("msg" to "Offer accepted"))
        }
        server.lending("POST", "loan/setUserLoanLocation") { req, a ->
            val body = req.json
            if (!ownLoan(a, body.str("loanApplicationID"))) return@lending fail("Unknown loan application")
            val lat = body.str("lat")?.toDoubleOrNull()
            val lon = body.str("lon")?.toDoubleOrNull()
            if (lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) return@lending fail("Invalid location")
            forms(a).locations += body
            ok(mapOf("msg" to "Location saved"))
        }
    }
}

