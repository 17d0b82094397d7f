// Stand-in for the lender's payment and gold-loan top-up servers, and a plain stand-in for the
// payment gateway (BillDesk) page, and for the UPI adjustment service (upiPaymentAdjustment: a UPI
// payment the bank reports paid is recorded against its loan, once). The loans are the ones
// HfcAccountsArea serves (their schedule, missed instalments, pre-EMI interest, gold pledged);
// seeded from seed/hfc-payments.json: the payments made before, the charges, the gold rate. The
// dues of a loan (fetchAmountToPay) are computed from them and from the payments taken since: a
// payment pays bounce charges, late charges, overdue instalments, pre-EMI interest and the next
// instalment in that order; what is left is excess.
// The gateway is a billing service: its page answers "not paid" (FAILURE) unless gatewayPays is
// set, which only test code does; a paid answer records the payment against the loan.
// Every lender call checks that the session is open for the ucid (status "3" when not).
package stub.server

import com.google.gson.JsonObject
import stub.server.HfcAccountsArea.Loan
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object HfcPaymentsArea : Area {
    private const val NEW = HfcAuthArea.PREFIX      // baseWebServiceNew
    private const val LATEST = "/loanapi"              // baseWebServiceLatest
    private const val UPI = "/upi"                     // the UPI adjustment service
    private const val GATEWAY = "/billdesk"
    /** the key of the values the app encrypts (its setting hfc.payload.key) */
    private const val PAYLOAD_KEY = "ValtetoPayloadK1"
    /** the answer to a value that should come encrypted and does not */
    private const val NOT_ENCRYPTED = "The request is not valid."

    /** The gateway stand-in answers "not paid"; only code among the tests sets this. */
    @Volatile @JvmStatic var gatewayPays = false

    class Payment(val ucid: String, val prospect: String, val system: String, val amount: Double,
                  val date: LocalDate, val mode: String, val txn: String, val sinceSeed: Boolean = true)
    private class GatewayTxn(val id: String, val loan: Loan, val amount: Double, val responseUrl: String) {
        @Volatile var status = "PENDING"
    }

    class Branch(val ifsc: String, val bank: String, val name: String)
    class BankAccount(val accountNo: String, val branch: Branch, val type: String)
    /** a top-up or renewal disbursed: the new loan's number, its gold loan, amount and bank account */
    class TopUp(val loanNo: String, val ucid: String, val prospect: String, val amount: Long, val disbursed: Double,
                val account: BankAccount, val date: LocalDate, val renewal: Boolean)
    private class Otp(val code: String, val purpose: String, val expires: Long)

    val branches = CopyOnWriteArrayList<Branch>()
    val banks = ConcurrentHashMap<String, CopyOnWriteArrayList<BankAccount>>()
    val topUps = CopyOnWriteArrayList<TopUp>()
    /** welcome e-mails sent: (loan number, address, mail type) */
    val mails = CopyOnWriteArrayList<Triple<String, String, String>>()
    private val emails = HashMap<String, String>()
    private val accountTypes = mutableListOf<String>()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val random = SecureRandom()
    private val loanNo = AtomicLong(700000)
    private var goldRate = 0.0
    private var ltv = 0.0
    private var minTopup = 0L
    private var feeRate = 0.0
    private var feeMin = 0L
    private var gstRate = 0.0
    private var franking = 0L
    val payments = CopyOnWriteArrayList<Payment>()
    private val systems = HashMap<String, String>()
    private var lateCharge = 0L
    private var bounceCharge = 0L
    private val txns = ConcurrentHashMap<String, GatewayTxn>()
    private val txnNo = AtomicLong(20000000)
    private val ymd = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun today(): LocalDate = LocalDate.now()

    /** the payment system of a loan's product (HFC, GL …), which the payment and request screens use as its code */
    fun system(loan: Loan) = system(loan.code)
    fun system(product: String) = systems[product] ?: product

    fun loan(prospect: String) = HfcAccountsArea.loans.firstOrNull { it.prospect == prospect }

    private fun load() {
        val seed = StubServer.seed("hfc-payments.json").asJsonObject
        payments.clear(); systems.clear(); txns.clear(); gatewayPays = false
        branches.clear(); banks.clear(); topUps.clear(); mails.clear(); emails.clear(); accountTypes.clear(); otps.clear()
        seed["systems"].asJsonObject.entrySet().forEach { systems[it.key] = it.value.asString }
        seed["charges"].asJsonObject.let { lateCharge = it["late"].asLong; bounceCharge = it["bounce"].asLong }
        seed["payments"].asJsonArray.map { it.asJsonObject }.forEach {
            val loan = loan(it.str("prospect"))!!
            payments += Payment(it.str("ucid"), loan.prospect, system(loan), it["amount"].asDouble,
                today().minusMonths(it["monthsAgo"].asLong), it.str("mode"), it.str("txn"), sinceSeed = false)
        }
        loadGold(seed)
    }

    private fun loadGold(seed: JsonObject) {
        val g = seed["gold"].asJsonObject
        goldRate = g["ratePerGram"].asDouble; ltv = g["ltv"].asDouble; minTopup = g["minTopup"].asLong
        g["charges"].asJsonObject.let { feeRate = it["feeRate"].asDouble; feeMin = it["feeMin"].asLong; gstRate = it["gstRate"].asDouble; franking = it["franking"].asLong }
        seed["emails"].asJsonObject.entrySet().forEach { emails[it.key] = it.value.asString }
        seed["accountTypes"].asJsonArray.forEach { accountTypes += it.asString }
        seed["branches"].asJsonArray.map { it.asJsonObject }.forEach { branches += Branch(it.str("IFSC"), it.str("BankName"), it.str("Name")) }
        seed["banks"].asJsonObject.entrySet().forEach { (ucid, list) ->
            banks[ucid] = CopyOnWriteArrayList(list.asJsonArray.map { it.asJsonObject }.map { a ->
                BankAccount(a.str("AccountNo"), branches.first { b -> b.ifsc == a.str("IFSC") }, accountTypes.first())
            })
        }
    }

    /** What is due on a loan now, after the payments taken since the seed. */
    class Dues(val preEmi: Double, val emi: Double, val overdue: Double, val late: Double, val bounce: Double,
               val excess: Double, val dueDate: LocalDate) {
        val total get() = preEmi + emi + overdue + late + bounce
    }

    fun dues(loan: Loan): Dues {
        var paid = payments.filter { it.prospect == loan.prospect && it.sinceSeed }.sumOf { it.amount }
        fun take(amount: Double): Double = minOf(amount, paid).also { paid -= it }.let { amount - it }
        val missed = loan.overdue(today())
        val next = loan.schedule.firstOrNull { it.due.isAfter(today()) }
        val bounce = take(missed.size * bounceCharge.toDouble())
        val late = take(missed.size * lateCharge.toDouble())
        val overdue = take(missed.sumOf { it.emi }.toDouble())
        val preEmi = take(loan.preEmi.toDouble())
        val emi = take((next?.emi ?: 0L).toDouble())
        return Dues(preEmi, emi, overdue, late, bounce, paid, next?.due ?: loan.schedule.last().due)
    }

    override fun register(server: StubServer) {
        load()
        registerTopUp(server)
        // a UPI payment that the bank reported paid, taken against the customer's loan; the UPI
        // transaction (KeyToValidate) is taken once
        server.route("POST", "$UPI/upiPaymentAdjustment") { req, _ ->
            val body = req.json
            val loan = loan(body.str("ProspectNo"))?.takeIf { it.ucid == body.str("TxnCustomerId") }
                ?: return@route fail("No loan account ${body.str("ProspectNo")} for this customer.")
            val amount = body.str("Amount").replace(",", "").toDoubleOrNull()
            val key = body.str("KeyToValidate")
            when {
                body.str("GatewayType") != "UPI" -> fail("Unknown payment gateway.")
                amount == null || amount <= 0 -> fail("The amount is not valid.")
                key.isEmpty() -> fail("The UPI transaction is missing.")
                payments.any { it.mode == "UPI" && it.txn == key } -> fail("UPI transaction $key was already adjusted.")
                else -> {
                    payments += Payment(loan.ucid, loan.prospect, system(loan), amount, today(), "UPI", key)
                    ok(mapOf("message" to "₹ ${String.format("%.2f", amount)} adjusted against loan account ${loan.prospect}."))
                }
            }
        }
        // the customer's loans that can take a payment
        server.route("POST", "$NEW/getActiveProspects") { req, _ ->
            val ucid = session(req) ?: return@route expired()
            ok(mapOf("prospectstdetails" to HfcAccountsArea.loansOf(ucid).filter { !it.hidden && it.schedule.last().due.isAfter(today()) }.map {
                mapOf("prospect" to it.prospect, "business" to it.business, "code" to system(it))
            }))
        }
        server.route("POST", "$NEW/fetchAmountToPay") { req, _ ->
            val ucid = session(req) ?: return@route expired()
            val loan = loan(req.json.obj("body").str("prospectno"))?.takeIf { it.ucid == ucid }
                ?: return@route fail("No dues found for this loan account.")
            val d = dues(loan)
            // a home loan (HFC) shows its overdue instalments in its EMI
            val hfc = system(loan) == "HFC"
            ok(mapOf("preemi" to d.preEmi, "latepayment" to d.late, "emi" to if (hfc) d.emi + d.overdue else 0.0,
                "bouncecharges" to d.bounce, "emiorint" to if (hfc) 0.0 else d.emi, "overdueamt" to if (hfc) 0.0 else d.overdue,
                "excessamt" to d.excess, "duedate" to d.dueDate.format(ymd)))
        }
        server.route("POST", "$NEW/paymentHistory") { req, _ ->
            val ucid = session(req) ?: return@route expired()
            ok(mapOf("onlinepaymentdetails" to payments.filter { it.ucid == ucid }.sortedByDescending { it.date }.map {
                mapOf("amount" to String.format("%.2f", it.amount), "business" to it.system, "paymode" to it.mode,
                    "prospectno" to it.prospect, "transactiondate" to it.date.format(dmy), "transactionid" to it.txn)
            }))
        }

        // the gateway's page: the app's parameters come encrypted; Pay posts back to it
        server.route("GET", "$GATEWAY/pay") { req, _ ->
            val loan = decrypt(req.query["ProspectNo"])?.let(::loan)
            val amount = decrypt(req.query["TxnAmt"])?.toDoubleOrNull()
            val responseUrl = decrypt(req.query["ResponseUrl"])
            if (loan == null || amount == null || amount <= 0 || responseUrl == null)
                return@route Response.html(page("Payment", "<p>The payment request is not valid.</p>"), 400)
            val txn = GatewayTxn("TX" + txnNo.incrementAndGet(), loan, amount, responseUrl)
            txns[txn.id] = txn
            Response.html(page("Pay Valteto Finance", """
                <p>Loan account <b>${loan.prospect}</b> (${loan.business})</p>
                <p>Amount <b id="amount">₹ ${String.format("%.2f", amount)}</b></p>
                <form method="post" action="$GATEWAY/pay"><input type="hidden" name="txn" value="${txn.id}"/>
                <button type="submit">Pay</button></form>"""))
        }
        server.route("POST", "$GATEWAY/pay") { req, _ ->
            val txn = txns[req.form["txn"] ?: ""] ?: return@route Response.html(page("Payment", "<p>Unknown transaction.</p>"), 404)
            if (txn.status == "PENDING") {
                txn.status = if (gatewayPays) "SUCCESS" else "FAILURE"
                if (txn.status == "SUCCESS")
                    payments += Payment(txn.loan.ucid, txn.loan.prospect, system(txn.loan), txn.amount, today(), "BillDesk", txn.id)
            }
            val sep = if (txn.responseUrl.contains('?')) "&" else "?"
            Response(302, ByteArray(0), "text/html", mapOf("Location" to "${txn.responseUrl}${sep}TxnId=${txn.id}" +
                if (txn.status == "SUCCESS") "" else "&TransactionStatus=Fail"))
        }
        server.route("GET", "$GATEWAY/PaymentResponsePage") { req, _ ->
            val txn = txns[req.query["TxnId"] ?: ""] ?: return@route Response.html(page("Payment", "<p>Unknown transaction.</p>"), 404)
            val text = if (txn.status == "SUCCESS") "Your payment has been received." else "Your payment could not be completed."
            Response.html(page("Payment status", """
                <p>Status: <span id="lblTrnStatus">${txn.status}</span></p>
                <p>$text</p><p>Transaction ${txn.id}, loan account ${txn.loan.prospect}, ₹ ${String.format("%.2f", txn.amount)}</p>"""))
        }
    }

    /** what is past due on a loan: overdue instalments and their charges */
    fun pastDue(loan: Loan): Long = dues(loan).let { it.overdue + it.late + it.bounce }.toLong()

    /** the principal owed on a gold loan: what its account owes, and the top-ups taken on it */
    fun principal(loan: Loan): Long = loan.outstanding(today()) + topUps.filter { it.prospect == loan.prospect }.sumOf { it.amount }

    /** the start of a gold loan's term: its disbursement, or its last renewal */
    fun termStart(loan: Loan): LocalDate = topUps.lastOrNull { it.prospect == loan.prospect && it.renewal }?.date ?: loan.disbursed

    /** the gold's lending value less the principal owed, in hundreds */
    fun maxTopUp(loan: Loan): Long = maxOf(0L, ((loan.gold!!.grams * goldRate * ltv).toLong() - principal(loan)) / 100 * 100)

    /** RENEWAL when the loan is in its last month or past it, TOPUP when the gold allows more, else NA */
    fun eligibility(loan: Loan): String = when {
        !today().isBefore(termStart(loan).plusMonths(loan.tenure - 1L)) -> "RENEWAL"
        maxTopUp(loan) >= minTopup -> "TOPUP"
        else -> "NA"
    }

    /** processing fee, GST on it, franking charges, GST on them, for an amount */
    fun charges(amount: Long): List<Pair<String, Long>> {
        val fee = maxOf(feeMin, Math.round(amount * feeRate))
        return listOf("Processing fee" to fee, "GST on processing fee" to Math.round(fee * gstRate),
            "Franking charges" to franking, "GST on franking charges" to Math.round(franking * gstRate))
    }

    /** null when [amount] may be disbursed on the gold loan, else why not */
    private fun refusal(loan: Loan, amount: Long): String? = when {
        pastDue(loan) > 0 -> "Please pay the dues of this loan first."
        eligibility(loan) == "NA" -> "This loan is not eligible for a top up or renewal."
        amount < minTopup -> "The amount must be at least ₹ $minTopup."
        amount >= maxTopUp(loan) -> "The amount must be less than ₹ ${maxTopUp(loan)}."
        else -> null
    }

    private fun sendOtp(server: StubServer, ucid: String, purpose: String, text: String) {
        val code = String.format("%04d", random.nextInt(10000))
        otps[ucid] = Otp(code, purpose, System.currentTimeMillis() + 5 * 60 * 1000L)
        server.sendSms(HfcAuthArea.customers[ucid]?.mobile ?: "", "VALTETO", "$code is your OTP for $text. It is valid for 5 minutes.")
    }

    private fun otpOk(ucid: String, code: String?): Boolean {
        val otp = otps[ucid] ?: return false
        if (otp.expires < System.currentTimeMillis() || otp.code != code) return false
        otps.remove(ucid)
        return true
    }

    /** the loan agreement of a top-up or renewal: the lines of its PDF */
    private fun agreement(t: TopUp): List<String> {
        val customer = HfcAuthArea.customers[t.ucid]
        return listOf("Valteto Finance - Gold loan agreement (borrower copy)", "",
            "Loan number: ${t.loanNo}", "Borrower: ${customer?.name ?: t.ucid}", "Against gold loan: ${t.prospect}",
            "Loan amount: Rs ${t.amount}", "Amount disbursed: Rs ${String.format("%.2f", t.disbursed)}",
            "Credited to: ${t.account.branch.bank} account ending ${t.account.accountNo.takeLast(4)}", "Date: ${t.date.format(dmy)}")
    }

    private fun registerTopUp(server: StubServer) {
        fun goldOf(req: Request, ucid: String): Loan? =
            decrypt(req.json.obj("body").str("ProspectNo"))?.let(::loan)?.takeIf { it.ucid == ucid && it.gold != null }
        server.route("POST", "$LATEST/goldLoan") { req, _ ->
            val body = req.json.obj("body")
            val ucid = decrypt(body.str("ucid")) ?: return@route loanFail(NOT_ENCRYPTED)
            if (HfcAuthArea.sessions[body.str("sessionid")] != ucid) return@route loanFail("Your session has expired.")
            loanOk(mapOf("Prospectdetails" to HfcAccountsArea.loansOf(ucid).filter { it.gold != null }.map { loan ->
                val kind = eligibility(loan)
                mapOf("ProspectNo" to loan.prospect, "EligibleForTopupRenewal" to kind,
                    "Message" to if (kind == "NA") "The gold pledged does not allow a top up now." else "",
                    "PrincipleOutstanding" to principal(loan).toString(), "CurrentDues" to pastDue(loan).toString(),
                    "NewEligibleAmount" to (principal(loan) + maxTopUp(loan)).toString(), "MaxTopupAmount" to maxTopUp(loan).toString())
            }))
        }
        server.route("POST", "$LATEST/getBankList") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            loanOk(mapOf("Applicantbankdetail" to banks[ucid].orEmpty().map {
                mapOf("AccountNo" to it.accountNo, "IFSC" to it.branch.ifsc, "BranchName" to it.branch.name, "BankName" to it.branch.bank)
            }))
        }
        server.route("POST", "$LATEST/getBankAccountType") { req, _ ->
            session(req) ?: return@route loanFail("Your session has expired.")
            loanOk(accountTypes.map { mapOf("Name" to it) })
        }
        server.route("POST", "$LATEST/getBankAccountDetailByIFSC") { req, _ ->
            session(req) ?: return@route loanFail("Your session has expired.")
            val ifsc = req.json.obj("body").str("IFSC").trim().uppercase()
            loanOk(mapOf("BankBranchList" to branches.filter { it.ifsc == ifsc }.map {
                mapOf("BankName" to it.bank, "Name" to it.name, "IFSC" to it.ifsc)
            }))
        }
        server.route("POST", "$LATEST/generateOTP") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val body = req.json.obj("body")
            loan(body.str("ProspectNo"))?.takeIf { it.ucid == ucid } ?: return@route loanFail("Unknown loan account.")
            sendOtp(server, ucid, body.str("CampaignName"), body.str("CampaignName").lowercase())
            loanOk(mapOf("Message" to "An OTP has been sent to your registered mobile number.", "Prefix" to ""))
        }
        server.route("POST", "$LATEST/updateCustomerBankDetails") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val body = req.json.obj("body")
            val ifsc = decrypt(body.str("IFSC"))
            val branch = branches.firstOrNull { it.ifsc == ifsc }
            val account = decrypt(body.str("AccountNumber"))
            val type = decrypt(body.str("AccountType"))
            val cheque = runCatching { Base64.getMimeDecoder().decode(body.str("DocumentImage")) }.getOrNull()
            when {
                goldOf(req, ucid) == null -> loanFail("Unknown loan account.")
                ifsc == null || account == null || type == null -> loanFail(NOT_ENCRYPTED)
                !otpOk(ucid, decrypt(body.str("OTP"))) -> loanFail("Invalid /Expired otp, kindly try again")
                branch == null -> loanFail("The IFSC code is not valid.")
                !account.matches(Regex("\\d{9,18}")) -> loanFail("The account number is not valid.")
                cheque == null || cheque.size < 4 || cheque[0] != 0xFF.toByte() || cheque[1] != 0xD8.toByte() ->
                    loanFail("Please attach a photo of a cancelled cheque or the passbook.")
                banks.getOrPut(ucid) { CopyOnWriteArrayList() }.any { it.accountNo == account && it.branch == branch } ->
                    loanFail("This bank account is already registered.")
                else -> {
                    banks.getValue(ucid) += BankAccount(account, branch, type)
                    loanOk("Your bank account has been added.")
                }
            }
        }
        server.route("POST", "$LATEST/checkTopUpEligiblity") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val loan = goldOf(req, ucid) ?: return@route loanFail("Unknown loan account.")
            val amount = (decrypt(req.json.obj("body").str("RequestedAmount")) ?: return@route loanFail(NOT_ENCRYPTED))
                .toDoubleOrNull()?.toLong() ?: return@route loanFail("Enter the amount.")
            val why = refusal(loan, amount)
            val charges = charges(amount)
            loanOk(mapOf("ProspectDetails" to listOf(mapOf("IsEligible" to if (why == null) "Yes" else "No",
                "EligibleFor" to (why ?: eligibility(loan)), "CurrentDues" to pastDue(loan), "PrincipleOutstanding" to principal(loan),
                "MaxTopupAllowed" to maxTopUp(loan).toDouble(), "NewLoanAmount" to amount,
                "DisbursmentAmount" to (amount - charges.sumOf { it.second }).toDouble())),
                "AppliedCharges" to charges.map { mapOf("Name" to it.first, "Charges" to it.second.toString()) }))
        }
        server.route("POST", "$LATEST/getLoanDetails") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val loan = goldOf(req, ucid) ?: return@route loanFail("Unknown loan account.")
            loanOk(mapOf("LoanDetails" to listOf(mapOf("ProspectNo" to loan.prospect,
                "Mobile" to (HfcAuthArea.customers[ucid]?.mobile ?: ""), "EmailID" to (emails[ucid] ?: ""),
                "SCHEMECODE" to loan.gold!!.schemeCode, "Scheme" to loan.gold.scheme, "RateOfInterest" to Math.round(loan.rate), "Tenure" to loan.tenure,
                "TenureExpiryDate" to today().plusMonths(loan.tenure.toLong()).toString() + "T00:00:00",
                "NewEligibleAmount" to (principal(loan) + maxTopUp(loan)).toDouble(), "MaxTopupAllowed" to maxTopUp(loan).toDouble()))))
        }
        server.route("POST", "$LATEST/createAndDisburseTopUpLoan") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val loan = goldOf(req, ucid) ?: return@route loanFail("Unknown loan account.")
            val body = req.json.obj("body")
            val amount = (decrypt(body.str("RequestedAmount")) ?: return@route loanFail(NOT_ENCRYPTED)).toDoubleOrNull()?.toLong()
                ?: return@route loanFail("Enter the amount.")
            val account = banks[ucid].orEmpty().firstOrNull { it.accountNo == decrypt(body.str("AccountNo")) && it.branch.ifsc == decrypt(body.str("IFSC")) }
            if (!otpOk(ucid, decrypt(body.str("OTP")))) return@route loanFail("Invalid /Expired otp, kindly try again")
            if (account == null) return@route loanFail("The bank account is not registered for this loan.")
            refusal(loan, amount)?.let { return@route loanFail(it) }
            val topUp = TopUp("GL" + loanNo.incrementAndGet(), ucid, loan.prospect, amount,
                amount - charges(amount).sumOf { it.second }.toDouble(), account, today(), eligibility(loan) == "RENEWAL")
            topUps += topUp
            loanOk(mapOf("Message" to "₹ ${String.format("%.2f", topUp.disbursed)} will be credited to your ${account.branch.bank} account ending ${account.accountNo.takeLast(4)}.",
                "LoanNo" to topUp.loanNo))
        }
        server.route("POST", "$LATEST/sendWelcomeEmail") { req, _ ->
            val ucid = session(req) ?: return@route loanFail("Your session has expired.")
            val body = req.json.obj("body")
            val topUp = topUps.firstOrNull { it.loanNo == body.str("LoanAccountNo") && it.ucid == ucid } ?: return@route loanFail("Unknown loan number.")
            val to = body.str("EmailID")
            if (!to.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return@route loanFail("The e-mail address is not valid.")
            if (emails[ucid].isNullOrEmpty()) emails[ucid] = to
            mails += Triple(topUp.loanNo, to, body.str("MailType"))
            loanOk(mapOf("Message" to "A welcome e-mail has been sent to $to."))
        }
    }

    /**
     * The agreement (Base64 PDF) of top-up loan [loanNo] of [ucid]: downloadLoanAgreement has one
     * route, HfcAccountsArea's (the borrower copy of a loan account), which answers with this first.
     */
    fun topUpAgreement(ucid: String, loanNo: String): String? =
        topUps.firstOrNull { it.loanNo == loanNo && it.ucid == ucid }?.let { HfcAccountsArea.pdf(agreement(it)) }

    private fun loanOk(body: Any?) = Response.json(mapOf("head" to mapOf("Status" to "0", "StatusDescription" to "Success"), "body" to body))
    private fun loanFail(message: String) = Response.json(mapOf("head" to mapOf("Status" to "1", "StatusDescription" to message), "body" to null))

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><title>$title</title></head><body><h2>$title</h2>$body</body></html>"

    /** the ucid of the call when its session is open for it */
    private fun session(req: Request): String? {
        val body = req.json.obj("body")
        val ucid = body.str("ucid")
        return ucid.takeIf { it.isNotEmpty() && HfcAuthArea.sessions[body.str("sessionid")] == it }
    }

    /** a value the app encrypted (AES/CBC, the shared key as key and IV, Base64); null for any other, which the server refuses */
    fun decrypt(value: String?): String? = try {
        val key = PAYLOAD_KEY.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        String(cipher.doFinal(Base64.getDecoder().decode(value ?: "")))
    } catch (e: Exception) {
        null
    }

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun ok(body: Any?) = Response.json(mapOf("head" to mapOf("status" to "0", "status_description" to "Success"), "body" to body))
    private fun fail(message: String) = Response.json(mapOf("head" to mapOf("status" to "1", "status_description" to message), "body" to null))
    private fun expired() = Response.json(mapOf("head" to mapOf("status" to "3", "status_description" to "Your session has expired."), "body" to null))

    override fun settings(base: String) = mapOf(
        "hfc.url.base.latest" to "$base$LATEST/",
        "hfc.url.upi" to "$base$UPI/",
        "hfc.url.payment" to "$base$GATEWAY/pay",
        "hfc.url.payment.response" to "$base$GATEWAY/PaymentResponsePage",
    )
}
