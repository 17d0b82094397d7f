// Stand-in for the lender's loan-account and profile servers. Each customer's loans (amount,
// annual rate, tenure, disbursement date, instalments missed, pre-EMI interest due, a gold loan's
// gold pledged and scheme), profile, and the PAN and Aadhaar registries are seeded from
// seed/hfc-accounts.json (a date or month written as "-3" is that many months before today); the
// payments area (HfcPayments.kt) reads the same loans. Everything is computed from them: the
// instalment schedule (equal monthly instalments due on the disbursement day, paid on their due
// day unless missed), the account ledger (disbursement, monthly interest, receipts), summary,
// statements by date range, month details, interest certificates by financial year, amortization
// schedules and borrower copies (PDFs written with PDFBox), and the profile with its edits: e-mail
// and mobile by OTP, bank account by OTP, PAN through the PAN registry, Aadhaar by an OTP to its
// linked mobile. OTPs are sent with server.sendSms. Customers and sessions are HfcAuthArea's; a
// call whose session is not open for its ucid answers status "3".
package stub.server

import com.google.gson.JsonObject
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import kotlin.math.roundToLong

object HfcAccountsArea : Area {
    private const val NEW = HfcAuthArea.PREFIX          // baseWebServiceNew, shared with HfcAuth
    private const val OLD = "/mobileapi"                 // baseWebService
    private const val LATEST = "/loanapi"                // baseWebServiceLatest
    private const val PRODUCTS = "/mobileapi/v4/products"
    private const val PROFILE = "/profile"
    private const val PROFILE_NEW = "/profile/v2"
    private const val PAN = "/kyc/pan"
    private const val AADHAAR = "/kyc/aadhaar"
    /** the key of the encrypted profile values (the app's setting hfc.payload.key) */
    const val PAYLOAD_KEY = "ValtetoPayloadK1"

    class Loan(val ucid: String, val prospect: String, val code: String, val amount: Long, val rate: Double,
               val tenure: Int, val disbursed: LocalDate, val missed: Set<YearMonth>, val hidden: Boolean,
               val preEmi: Long = 0, val gold: Gold? = null) {
        val business: String get() = products[code] ?: code
        /** the equal monthly instalment, in rupees */
        val emi: Long get() {
            val r = rate / 1200
            return (amount * r * (1 + r).pow(tenure) / ((1 + r).pow(tenure) - 1)).roundToLong()
        }

        class Instalment(val no: Int, val due: LocalDate, val opening: Long, val interest: Long, val principal: Long, val closing: Long) {
            val emi: Long get() = interest + principal
        }

        /** the whole schedule: the last instalment takes what is left */
        val schedule: List<Instalment> by lazy {
            var balance = amount
            (1..tenure).map { n ->
                val interest = (balance * rate / 1200).roundToLong()
                val principal = if (n == tenure) balance else minOf(balance, emi - interest)
                Instalment(n, disbursed.plusMonths(n.toLong()), balance, interest, principal, balance - principal).also { balance -= principal }
            }
        }

        fun paid(i: Instalment, today: LocalDate) = !i.due.isAfter(today) && YearMonth.from(i.due) !in missed
        fun dues(today: LocalDate) = schedule.filter { !it.due.isAfter(today) }
        fun overdue(today: LocalDate) = dues(today).filter { !paid(it, today) }

        class Entry(val date: LocalDate, val narration: String, val debit: Long, val credit: Long, val balance: Long)

        /** the account's ledger up to [today]: disbursement, then each due's interest and receipt */
        fun ledger(today: LocalDate): List<Entry> {
            val entries = mutableListOf<Entry>()
            var balance = 0L
            fun add(date: LocalDate, text: String, debit: Long, credit: Long) {
                balance += debit - credit
                entries += Entry(date, text, debit, credit, balance)
            }
            if (disbursed.isAfter(today)) return entries
            add(disbursed, "Loan disbursed", amount, 0)
            for (i in dues(today)) {
                add(i.due, "Interest for instalment ${i.no}", i.interest, 0)
                if (paid(i, today)) add(i.due, "Instalment ${i.no} received", 0, i.emi)
            }
            return entries
        }

        fun outstanding(today: LocalDate) = ledger(today).lastOrNull()?.balance ?: 0L
    }

    /** the gold pledged for a gold loan, and its scheme */
    class Gold(val grams: Double, val scheme: String, val schemeCode: Int)

    class Profile(var email: String, var pan: String, var aadhaar: String, var bankName: String, var ifsc: String,
                  var account: String, val verified: MutableSet<String>)

    private class Otp(val code: String, val value: String, val expires: Long)
    private class BankDetails(val bankName: String, val ifsc: String, val account: String)
    class Person(val name: String, val mobile: String, val address: String)

    val products = linkedMapOf<String, String>()
    val loans = mutableListOf<Loan>()
    val profiles = ConcurrentHashMap<String, Profile>()
    /** PAN -> (first, middle, last) */
    private val panRegistry = ConcurrentHashMap<String, Triple<String, String, String>>()
    private val aadhaarRegistry = ConcurrentHashMap<String, Person>()
    private val merchantKeys = ConcurrentHashMap<String, String>()
    private val cookies = ConcurrentHashMap.newKeySet<String>()
    /** "ucid/EMAIL", "ucid/MOBILE", "ucid/BANK", "aadhaar uid" -> the OTP sent for it */
    private val otps = ConcurrentHashMap<String, Otp>()
    private val pendingBanks = ConcurrentHashMap<String, BankDetails>()
    private val random = SecureRandom()
    private val transactions = java.util.concurrent.atomic.AtomicInteger(1000)
    private val ymd = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val monthLabel = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)
    private val shown = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun today(): LocalDate = LocalDate.now()

    /** the customer's loans, as the summary lists them (hidden ones left out) */
    fun loansOf(ucid: String) = loans.filter { it.ucid == ucid }

    fun loan(ucid: String, prospect: String) = loans.firstOrNull { it.ucid == ucid && it.prospect == prospect }

    private fun date(text: String): LocalDate =
        if (text.startsWith("-")) today().minusMonths(text.drop(1).toLong()) else LocalDate.parse(text)

    private fun month(text: String): YearMonth =
        if (text.startsWith("-")) YearMonth.from(today()).minusMonths(text.drop(1).toLong()) else YearMonth.parse(text)

    /** the seeded state again (tests that change it call this after) */
    fun reset() = load()

    private fun load() {
        val seed = StubServer.seed("hfc-accounts.json").asJsonObject
        products.clear(); loans.clear(); profiles.clear(); panRegistry.clear(); aadhaarRegistry.clear()
        merchantKeys.clear(); cookies.clear(); otps.clear(); pendingBanks.clear()
        seed["products"].asJsonArray.map { it.asJsonObject }.forEach { products[it.str("code")] = it.str("loanproduct") }
        seed["loans"].asJsonArray.map { it.asJsonObject }.forEach {
            loans += Loan(it.str("ucid"), it.str("prospect"), it.str("code"), it["amount"].asLong, it["rate"].asDouble,
                it["tenure"].asInt, date(it.str("disbursed")), it["missed"].asJsonArray.map { m -> month(m.asString) }.toSet(),
                it["hidden"]?.asBoolean ?: false, it["preEmi"]?.asLong ?: 0,
                it["gold"]?.asJsonObject?.let { g -> Gold(g["grams"].asDouble, g.str("scheme"), g["schemeCode"].asInt) })
        }
        seed["profiles"].asJsonArray.map { it.asJsonObject }.forEach {
            profiles[it.str("ucid")] = Profile(it.str("email"), it.str("pan"), it.str("aadhaar"), it.str("bankName"),
                it.str("ifsc"), it.str("account"), it["verified"].asJsonArray.map { v -> v.asString }.toMutableSet())
        }
        seed["pans"].asJsonArray.map { it.asJsonObject }.forEach { panRegistry[it.str("pan")] = Triple(it.str("first"), it.str("middle"), it.str("last")) }
        seed["aadhaars"].asJsonArray.map { it.asJsonObject }.forEach {
            aadhaarRegistry[it.str("uid")] = Person(it.str("name"), it.str("mobile"), it.str("address"))
        }
        seed["merchantKeys"].asJsonObject.entrySet().forEach { merchantKeys[it.key] = it.value.asString }
    }

    override fun register(server: StubServer) {
        load()
        server.route("POST", "$PRODUCTS/fetchLoanProducts") { _, _ ->
            ok(mapOf("fetchloanproductdetails" to products.map { mapOf("code" to it.key, "loanproduct" to it.value) }))
        }
        session(server, "$NEW/accountSummary") { ucid, _ ->
            val today = today()
            ok(mapOf("accountdetails" to loansOf(ucid).filter { !it.hidden }.map {
                mapOf("business" to it.business, "totalOutstanding" to it.outstanding(today).toString(),
                    "totalAmount" to it.amount.toString(), "code" to it.code,
                    "overDueStatus" to if (it.overdue(today).isEmpty()) "0" else "1")
            }))
        }
        session(server, "$NEW/hideProspects") { ucid, _ ->
            ok(mapOf("mainprospectaccountdetails" to loansOf(ucid).filter { !it.hidden }.map(::prospect)))
        }
        // active loans (not fully repaid) with their payment system's code (HFC, PPL …), which the
        // request screen compares; for certificates every loan of the customer
        session(server, "$NEW/getProspects") { ucid, _ ->
            ok(mapOf("prospectstdetails" to loansOf(ucid).filter { it.schedule.last().due.isAfter(today()) }
                .map { prospect(it) + ("code" to HfcPaymentsArea.system(it.code)) }))
        }
        session(server, "$NEW/getProspectsForITCertificate") { ucid, _ ->
            ok(mapOf("prospectstdetails" to loansOf(ucid).map(::prospect)))
        }
        session(server, "$NEW/getAccountStatement") { ucid, body ->
            val loan = loan(ucid, body.str("prospectno")) ?: return@session fail("No such loan account.")
            statement(loan, LocalDate.parse(body.str("fromdt"), ymd), LocalDate.parse(body.str("todt"), ymd))
        }
        session(server, "$NEW/getAccountStatementDetails") { ucid, body ->
            val loan = loan(ucid, body.str("prospectno")) ?: return@session fail("No such loan account.")
            val month = YearMonth.parse(body.str("monthyear"), monthLabel)
            ok(loan.ledger(today()).filter { YearMonth.from(it.date) == month }.map {
                mapOf("prospectno" to loan.prospect, "date" to it.date.format(shown), "narration" to it.narration,
                    "debit" to it.debit.toString(), "credit" to it.credit.toString(), "outstanding" to it.balance.toString(),
                    "drcrflag" to if (it.debit > 0) "DR" else "CR")
            })
        }
        session(server, "$NEW/downloadAmortizationSchedule") { ucid, body ->
            val loan = loan(ucid, body.str("ProspectNo")) ?: return@session fail("No such loan account.")
            ok(mapOf("base64pdfstring" to pdf(amortization(loan))))
        }
        // the flat request of baseWebService
        server.route("POST", "$OLD/downloadITCertificate") { req, _ ->
            val body = req.json
            val ucid = body.str("ucid")
            if (HfcAuthArea.sessions[body.str("sessionid")] != ucid) return@route oldHead("3", "Your session has expired.", null)
            val loan = loan(ucid, body.str("prospectno")) ?: return@route oldHead("1", "No such loan account.", null)
            val lines = certificate(loan, body.str("finyearstart").toInt(), body.str("certtype") == "PC")
            oldHead("0", "Success", mapOf("base64pdfString" to (lines?.let(::pdf) ?: "")))
        }
        server.route("POST", "$LATEST/downloadLoanAgreement") { req, _ ->
            val body = req.json.obj("body")
            val ucid = body.str("ucid")
            if (HfcAuthArea.sessions[body.str("sessionid")] != ucid) return@route latestHead("3", "Your session has expired.", null)
            HfcPaymentsArea.topUpAgreement(ucid, body.str("ProspectNo"))?.let { return@route latestHead("0", "Success", mapOf("Status" to "Success", "Base64PDF" to it)) }
            val loan = loan(ucid, body.str("ProspectNo")) ?: return@route latestHead("1", "No such loan account.", null)
            latestHead("0", "Success", mapOf("Status" to "0", "Base64PDF" to pdf(borrowerCopy(loan))))
        }
        profileRoutes(server)
    }

    private fun prospect(loan: Loan) = mapOf("prospect" to loan.prospect, "business" to loan.business, "code" to loan.code)

    /** the months of [from, to] in the loan's life, their opening balance, disbursement date and excess paid */
    private fun statement(loan: Loan, from: LocalDate, to: LocalDate): Response {
        val ledger = loan.ledger(today())
        val inRange = ledger.filter { !it.date.isBefore(from) && !it.date.isAfter(to) }
        val months = inRange.groupBy { YearMonth.from(it.date) }.toSortedMap().map { (month, entries) ->
            mapOf("month" to month.format(monthLabel), "debit" to entries.sumOf { it.debit }.toString(),
                "credit" to entries.sumOf { it.credit }.toString())
        }
        val opening = ledger.lastOrNull { it.date.isBefore(from) }?.balance ?: 0L
        val excess = -minOf(0L, loan.outstanding(today()))
        return ok(mapOf("monthdetails" to months,
            "disbdatedetails" to listOf(mapOf("disbdate" to loan.disbursed.format(ymd))),
            "excessamtdetails" to listOf(mapOf("excessamt" to excess.toString())),
            "openingbalancedetails" to listOf(mapOf("openingbalance" to opening.toString()))))
    }

    private fun customerName(ucid: String) = HfcAuthArea.customers[ucid]?.name ?: ucid

    private fun loanLines(loan: Loan) = listOf(
        "Borrower: ${customerName(loan.ucid)} (${loan.ucid})",
        "Loan account: ${loan.prospect}, ${loan.business}",
        "Loan amount: Rs. ${loan.amount}   Rate: ${loan.rate}% a year   Tenure: ${loan.tenure} months",
        "Disbursed on ${loan.disbursed.format(shown)}   Monthly instalment: Rs. ${loan.emi}")

    private fun amortization(loan: Loan) = listOf("Amortization schedule") + loanLines(loan) + "" +
        "No.  Due date      Opening     Interest   Principal   Closing" +
        loan.schedule.map { i -> String.format(Locale.ENGLISH, "%3d  %s  %10d  %9d  %10d  %10d", i.no, i.due.format(shown), i.opening, i.interest, i.principal, i.closing) }

    private fun borrowerCopy(loan: Loan) = listOf("Loan agreement - borrower copy") + loanLines(loan) + "" +
        "The borrower repays the loan in ${loan.tenure} monthly instalments of Rs. ${loan.emi}," +
        "the first due on ${loan.schedule.first().due.format(shown)} and the last on ${loan.schedule.last().due.format(shown)}."

    /**
     * Principal and interest of the instalments of the financial year starting 1 April [startYear]:
     * those received (final) or also those still due before its end (provisional); null when the
     * year holds none.
     */
    fun certificate(loan: Loan, startYear: Int, provisional: Boolean): List<String>? {
        val from = LocalDate.of(startYear, 4, 1)
        val to = LocalDate.of(startYear + 1, 3, 31)
        val today = today()
        val counted = loan.schedule.filter { !it.due.isBefore(from) && !it.due.isAfter(to) }
            .filter { loan.paid(it, today) || (provisional && it.due.isAfter(today)) }
        if (counted.isEmpty()) return null
        return listOf((if (provisional) "Provisional interest certificate" else "Interest certificate") +
                " for the financial year $startYear-${startYear + 1}") + loanLines(loan) + "" +
            "Principal repaid: Rs. ${counted.sumOf { it.principal }}" +
            "Interest paid: Rs. ${counted.sumOf { it.interest }}" +
            "Total: Rs. ${counted.sumOf { it.emi }}" +
            (if (provisional) listOf("Includes ${counted.count { it.due.isAfter(today) }} instalments due before ${to.format(shown)}.") else emptyList())
    }

    /** a PDF of [lines] (the first a heading), as Base64 */
    fun pdf(lines: List<String>): String {
        PDDocument().use { doc ->
            lines.chunked(48).forEachIndexed { pageNo, pageLines ->
                val page = PDPage()
                doc.addPage(page)
                PDPageContentStream(doc, page).use { text ->
                    text.beginText()
                    text.newLineAtOffset(50f, 740f)
                    pageLines.forEachIndexed { i, line ->
                        text.setFont(if (pageNo == 0 && i == 0) PDType1Font.HELVETICA_BOLD else PDType1Font.COURIER, if (pageNo == 0 && i == 0) 14f else 9f)
                        text.showText(line)
                        text.newLineAtOffset(0f, -14f)
                    }
                    text.endText()
                }
            }
            val out = ByteArrayOutputStream()
            doc.save(out)
            return Base64.getEncoder().encodeToString(out.toByteArray())
        }
    }

    // ---- profile, PAN and Aadhaar services: {Head, Body} answered {Head: {Status, Description}, Body}

    private fun profileRoutes(server: StubServer) {
        server.route("POST", "$PROFILE_NEW/getProfileDetails") { req, _ ->
            val ucid = req.json.obj("Body").str("UCID")
            val customer = HfcAuthArea.customers[ucid] ?: return@route profileFail("Unknown customer.")
            val p = profiles.getOrPut(ucid) { Profile("", "", "", "", "", "", mutableSetOf("MOBILE")) }
            fun flag(name: String) = if (name in p.verified) "Y" else "N"
            profileOk(mapOf("Table" to listOf(mapOf(
                "Name" to customer.name, "MobileNo" to encrypt(customer.mobile), "Email" to encrypt(p.email),
                "PAN" to encrypt(p.pan), "AadharNo" to encrypt(p.aadhaar), "VcBankName" to encrypt(p.bankName),
                "VcIFSCCode" to encrypt(p.ifsc), "VcBankAccountNo" to encrypt(p.account),
                "IsPanVerified" to flag("PAN"), "IsAadharVerified" to flag("AADHAR"), "IsMobileVerified" to flag("MOBILE"),
                "IsBankVerified" to flag("BANK"), "IsEmailVerified" to flag("EMAIL")))))
        }
        // an OTP for a new e-mail goes to that address, one for the mobile to the number named
        server.route("POST", "$PROFILE/generateProfileAttribute") { req, _ ->
            val body = req.json.obj("Body")
            val ucid = body.str("UCID")
            HfcAuthArea.customers[ucid] ?: return@route profileFail("Unknown customer.")
            val type = body.str("VcIdentityType")
            val value = decrypt(body.str("VcIdentity"))
            if (type !in setOf("EMAIL", "MOBILE") || value.isBlank()) return@route profileFail("Nothing to verify.")
            sendOtp(server, "$ucid/$type", value, value, "to verify your ${type.lowercase()}")
            profileOk(mapOf<String, Any>())
        }
        // checks the OTP and stores the value given (for BANK: the details saved with saveBankAccount)
        server.route("POST", "$PROFILE/verifyProfileAttribute") { req, _ ->
            val body = req.json.obj("Body")
            val ucid = body.str("UCID")
            val type = body.str("VcIdentityType")
            val profile = profiles[ucid] ?: return@route profileFail("Unknown customer.")
            val otp = otps["$ucid/$type"]
            when {
                otp == null || otp.expires < System.currentTimeMillis() -> return@route profileFail("The OTP has expired. Please ask for a new one.")
                otp.code != body.str("OTP") -> return@route profileFail("Incorrect OTP.")
            }
            otps.remove("$ucid/$type")
            val value = decrypt(body.str("VcIdentity"))
            when (type) {
                "EMAIL" -> profile.email = value
                "MOBILE" -> HfcAuthArea.customers.computeIfPresent(ucid) { _, c -> c.copy(mobile = value) }
                "BANK" -> {
                    val bank = pendingBanks.remove(ucid) ?: return@route profileFail("No bank account to verify.")
                    if (bank.account != value) return@route profileFail("The account number does not match.")
                    profile.bankName = bank.bankName; profile.ifsc = bank.ifsc; profile.account = bank.account
                }
            }
            profile.verified += type
            profileOk(mapOf("Table" to listOf(mapOf("IsVerified" to "Y", "Message" to "Verified", "Success" to "1"))))
        }
        // keeps the new account until the OTP sent to the registered mobile confirms it
        server.route("POST", "$PROFILE/saveBankAccount") { req, _ ->
            val body = req.json.obj("Body")
            val ucid = body.str("UCID")
            val customer = HfcAuthArea.customers[ucid] ?: return@route profileFail("Unknown customer.")
            val bank = BankDetails(body.str("VcBankName"), body.str("VcIFSCCode"), decrypt(body.str("VcBankAccountNo")))
            if (!Regex("[A-Z]{4}0[A-Z0-9]{6}").matches(bank.ifsc)) return@route profileFail("Invalid IFSC code.")
            pendingBanks[ucid] = bank
            sendOtp(server, "$ucid/BANK", customer.mobile, bank.account, "to change your bank account")
            profileOk(mapOf<String, Any>())
        }
        server.route("POST", "$PROFILE/updateAttribute") { req, _ ->
            val body = req.json.obj("Body")
            val profile = profiles[body.str("UCID")] ?: return@route profileFail("Unknown customer.")
            val value = decrypt(body.str("VcIdentity"))
            val type = body.str("VcIdentityType")
            when {
                type == "PAN" && panRegistry.containsKey(value) -> profile.pan = value
                type == "AADHAR" && aadhaarRegistry.containsKey(value) -> profile.aadhaar = value
                else -> return@route profileFail("This $type is not known.")
            }
            profile.verified += type
            profileOk(mapOf("Table" to listOf(mapOf("Success" to "1", "Message" to "Updated"))))
        }
        for (path in listOf("$PAN/merchant/panMerchantLogin", "$AADHAAR/merchant/aadhaarMerchantLogin")) {
            server.route("POST", path) { req, _ ->
                val body = req.json.obj("Body")
                if (merchantKeys[body.str("ApplicationName")] != body.str("AuthenticationKey")) return@route profileFail("Merchant not known.")
                val cookie = "merchant=" + UUID.randomUUID()
                cookies += cookie
                profileOk(mapOf("CookieValue" to cookie))
            }
        }
        server.route("POST", "$PAN/validatePan") { req, _ ->
            if (req.header("Cookie") !in cookies) return@route profileFail("Merchant login required.")
            val pan = req.json.obj("Body").str("PANNumber").uppercase()
            val (first, middle, last) = panRegistry[pan] ?: return@route profileFail("PAN not found.")
            profileOk(mapOf("IIFLTranID" to transactions.incrementAndGet(), "PANData" to mapOf("PANDetails" to listOf(mapOf(
                "FirstName" to first, "MiddleName" to middle, "LastName" to last, "PANNumber" to pan,
                "PANStatus" to "E", "ID" to 1, "LastUpdatedDate" to today().format(shown))))))
        }
        server.route("POST", "$AADHAAR/generateAadhaarOTP") { req, _ ->
            if (req.header("Cookie") !in cookies) return@route profileFail("Merchant login required.")
            val uid = req.json.obj("Body").str("Uid")
            val person = aadhaarRegistry[uid] ?: return@route profileFail("Aadhaar number not found.")
            sendOtp(server, "aadhaar/$uid", person.mobile, uid, "for Aadhaar e-KYC")
            profileOk(mapOf<String, Any>())
        }
        server.route("POST", "$AADHAAR/verifyAadhaarOTP") { req, _ ->
            if (req.header("Cookie") !in cookies) return@route profileFail("Merchant login required.")
            val body = req.json.obj("Body")
            val uid = body.str("Uid")
            val person = aadhaarRegistry[uid] ?: return@route profileFail("Aadhaar number not found.")
            val otp = otps["aadhaar/$uid"]
            if (otp == null || otp.expires < System.currentTimeMillis() || otp.code != body.str("OtpCode")) return@route profileFail("Incorrect OTP.")
            otps.remove("aadhaar/$uid")
            profileOk(mapOf("uid" to uid, "IIFLTransactionID" to UUID.randomUUID().toString(),
                "Poi" to mapOf("name" to person.name), "Poa" to mapOf("house" to person.address, "country" to "India"),
                "Photo" to mapOf("pht" to photo(person.name))))
        }
    }

    /** the e-KYC photo: a small image in the person's own colour */
    private fun photo(name: String): String {
        val image = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = 0x406080 or (name.hashCode() and 0x3F3F3F)
        for (x in 0 until 48) for (y in 0 until 48) image.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun sendOtp(server: StubServer, key: String, to: String, value: String, purpose: String) {
        val code = String.format("%06d", random.nextInt(1_000_000))
        otps[key] = Otp(code, value, System.currentTimeMillis() + 5 * 60 * 1000L)
        server.sendSms(to, "VALTETO", "$code is your OTP $purpose with Valteto Finance. It is valid for 5 minutes.")
    }

    private fun cipher(mode: Int): Cipher {
        val key = PAYLOAD_KEY.toByteArray()
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(key)) }
    }

    fun encrypt(value: String): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.toByteArray()))

    fun decrypt(value: String): String =
        runCatching { String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(value))) }.getOrDefault(value)

    /** a {head, body} call of baseWebServiceNew whose session must be open for its ucid */
    private fun session(server: StubServer, path: String, handler: (String, JsonObject) -> Response) {
        server.route("POST", path) { req, _ ->
            val body = req.json.obj("body")
            val ucid = body.str("ucid")
            if (ucid.isEmpty() || HfcAuthArea.sessions[body.str("sessionid")] != ucid)
                Response.json(mapOf("head" to mapOf("status" to "3", "status_description" to "Your session has expired."), "body" to null))
            else handler(ucid, body)
        }
    }

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun ok(body: Any) = Response.json(mapOf("head" to mapOf("status" to "0", "status_description" to "Success"), "body" to body))
    private fun fail(message: String) = Response.json(mapOf("head" to mapOf("status" to "1", "status_description" to message), "body" to null))
    private fun oldHead(status: String, message: String, body: Any?) =
        Response.json(mapOf("head" to mapOf("status" to status, "status_description" to message, "response_code" to status), "body" to body))
    private fun latestHead(status: String, message: String, body: Any?) =
        Response.json(mapOf("head" to mapOf("Status" to status, "StatusDescription" to message), "body" to body))
    private fun profileOk(body: Any) = Response.json(mapOf("Head" to mapOf("Status" to 0, "Description" to "Success"), "Body" to body))
    private fun profileFail(message: String) = Response.json(mapOf("Head" to mapOf("Status" to 1, "Description" to message), "Body" to null))

    override fun settings(base: String) = mapOf(
        "hfc.url.base" to "$base$OLD/",
        "hfc.url.base.latest" to "$base$LATEST/",
        "hfc.url.loan.products" to "$base$PRODUCTS/",
        "hfc.url.profile" to "$base$PROFILE/",
        "hfc.url.profile.new" to "$base$PROFILE_NEW/",
        "hfc.url.pan" to "$base$PAN/",
        "hfc.url.pan.merchant" to "$base$PAN/merchant/",
        "hfc.url.aadhaar" to "$base$AADHAAR/",
        "hfc.url.aadhaar.merchant" to "$base$AADHAAR/merchant/",
        "hfc.payload.key" to PAYLOAD_KEY,
    )
}
