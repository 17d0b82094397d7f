// Stand-in for the lending server: bank connect step, penny drop, repayment, credit line; the
// Cashfree page (a billing stand-in: it answers "not paid" unless code among the tests sets
// LendingBankArea.paysOut).
//
// Each applicant of the journey (LendingCoreArea.applicant; seed/lending-bank.json has their bank
// side by mobile number, "default" for the others) has bank statements on hand, a bank account on
// file, the EMIs of the loan the journey gave them (LendingCoreArea's amount, tenure and rate,
// disbursed on the day it is signed, on the offer's EMI dates), and a credit line whose
// limit, use and transactions change with withdrawals and repayments. The bank connect and penny
// drop steps move the journey on (LendingCoreArea.complete).
package stub.server

import com.google.gson.JsonObject
import stub.server.LendingCoreArea.fail
import stub.server.LendingCoreArea.ok
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToLong
import kotlin.random.Random

object LendingBankArea : Area {
    /** the Cashfree stand-in pays out only when code among the tests sets this */
    @Volatile
    var paysOut = false

    private val day = DateTimeFormatter.ISO_LOCAL_DATE
    private fun round2(v: Double) = (v * 100).roundToLong() / 100.0

    class LoanEmi(val id: String, val num: Int, val due: LocalDate, val amount: Double, var paidOn: LocalDate? = null)

    class Loan(val id: String, val amount: Double, val tenure: Int, val emis: List<LoanEmi>)

    class CreditEmi(val id: String, val num: Int, val due: LocalDate, val principal: Double, val total: Double,
                    val lateCharge: Int, var paidOn: LocalDate? = null)

    class CreditTxn(val id: String, val amount: Double, val created: LocalDate, val emis: List<CreditEmi>, var failed: Boolean = false)

    class Applicant(val core: LendingCoreArea.Applicant, val p: JsonObject, val tag: String) {
        var statementsShared: String? = null
        var account: JsonObject = p.getAsJsonObject("account").deepCopy()
        var userBankDetailsID: String? = null
        var loan: Loan? = null
        val credit: JsonObject = p.getAsJsonObject("creditLine")
        val txns = mutableListOf<CreditTxn>()
        var withdrawOtp: String? = null
    }

    private lateinit var seed: JsonObject
    private lateinit var server: StubServer
    private val applicants = ConcurrentHashMap<String, Applicant>()
    /** loanPaymentID -> the EMI it pays (a loan EMI or a credit line EMI) */
    private val payable = ConcurrentHashMap<String, Any>()
    /** every payment the Cashfree page was asked for: loanPaymentID, amount, SUCCESS or FAILED */
    val payments = mutableListOf<Triple<String, Double, String>>()

    private fun applicant(core: LendingCoreArea.Applicant): Applicant = applicants.getOrPut(core.token) {
        val all = seed.getAsJsonObject("applicants")
        Applicant(core, all.getAsJsonObject(core.mobile) ?: all.getAsJsonObject("default"), "P${applicants.size + 1}").also { setUp(it) }
    }

    /** the bank side of the applicant with the lending [token], once the app has asked for it */
    fun applicant(token: String): Applicant = applicants.getValue(token)

    /** a route of the lending SDK, for the applicant of the journey */
    private fun StubServer.lending(method: String, path: String, handler: (Request, Applicant) -> Response) =
        route(method, "/v1/$path") { req, _ ->
            LendingCoreArea.applicant(req)?.let { handler(req, applicant(it)) } ?: fail("Unauthorised", 401)
        }

    /**
     * The EMIs of the applicant's loan (the journey's loan id, amount and tenure, EMI at the
     * journey's rate), none paid yet, due on the offer's dates; null without a loan.
     */
    private fun loan(a: Applicant): Loan? {
        val core = a.core
        if (a.loan == null && core.loanId != null && core.appliedAmount != null && core.appliedTenure != null) {
            val tenure = core.appliedTenure!!
            val emi = LendingCoreArea.emi(core.appliedAmount!!, tenure)
            val first = LendingFormsArea.firstEmiDate()
            a.loan = Loan(core.loanId!!, core.appliedAmount!!, tenure, (1..tenure).map { i ->
                LoanEmi("${a.tag}-${core.loanId}-EMI-$i", i, first.plusMonths(i - 1L), emi)
            }).also { loan -> loan.emis.forEach { payable[it.id] = it } }
        }
        return a.loan
    }

    /** the credit line's transactions, from the seed's amounts, plans and dates */
    private fun setUp(a: Applicant) {
        val today = LocalDate.now()
        a.credit.getAsJsonArray("transactions").forEach { t ->
            val o = t.asJsonObject
            val txn = creditTxn(a, o.get("txnID").asString, o.get("amount").asDouble, today.minusMonths(o.get("monthsAgo").asLong),
                plan(o.get("months").asInt))
            txn.emis.take(o.get("emisPaid").asInt).forEach { it.paidOn = it.due }
            a.txns += txn
        }
    }

    private fun plan(months: Int): JsonObject =
        seed.getAsJsonArray("paymentPlans").map { it.asJsonObject }.first { it.get("months").asInt == months }

    private fun charges(amount: Double, plan: JsonObject) = round2(amount * plan.get("monthlyRate").asDouble / 100 * plan.get("months").asInt)

    private fun creditTxn(a: Applicant, id: String, amount: Double, created: LocalDate, plan: JsonObject): CreditTxn {
        val months = plan.get("months").asInt
        val total = amount + charges(amount, plan)
        return CreditTxn(id, amount, created, (1..months).map { i ->
            CreditEmi("${a.tag}-$id-EMI-$i", i, created.plusMonths(i.toLong()), round2(amount / months), round2(total / months),
                plan.get("lateCharge").asInt)
        }).also { txn -> txn.emis.forEach { payable[it.id] = it } }
    }

    // ---- credit line figures
    private fun outstanding(a: Applicant) =
        a.txns.filter { !it.failed }.sumOf { t -> t.emis.filter { it.paidOn == null }.sumOf { it.principal } }

    private fun available(a: Applicant) = round2(a.credit.get("maxLimit").asDouble - outstanding(a))

    private fun txnStatus(t: CreditTxn) = when {
        t.failed -> "FAILED"
        t.emis.all { it.paidOn != null } -> "CLOSED"
        t.emis.any { it.paidOn == null && it.due.isBefore(LocalDate.now()) } -> "OVERDUE"
        else -> "CONFIRMED"
    }

    private fun creditEmiStatus(e: CreditEmi) = when {
        e.paidOn != null -> "CONFIRMED"
        e.due.isBefore(LocalDate.now()) -> "OVERDUE"
        else -> "DUE"
    }

    private fun txnJson(t: CreditTxn) = mapOf(
        "txnID" to t.id, "amount" to t.amount, "createdAt" to t.created.format(day), "txnStatus" to txnStatus(t),
        "emis" to t.emis.map { e ->
            mapOf("loanPaymentID" to e.id, "installmentNum" to e.num, "amount" to e.principal, "dueDate" to e.due.format(day),
                "lateCharge" to if (creditEmiStatus(e) == "OVERDUE") e.lateCharge else 0,
                "totalPayable" to e.total + if (creditEmiStatus(e) == "OVERDUE") e.lateCharge else 0,
                "paidDate" to (e.paidOn?.format(day) ?: ""), "status" to creditEmiStatus(e))
        })

    private fun paymentOptions(amount: Double) = seed.getAsJsonArray("paymentPlans").map { it.asJsonObject }.map { p ->
        val months = p.get("months").asInt
        val charges = charges(amount, p)
        val total = amount + charges
        mapOf("templateID" to "PLAN-$months", "optionText" to if (months == 1) "Pay in 1 month" else "$months monthly EMIs",
            "interest" to p.get("monthlyRate").asDouble, "totalCharges" to charges, "totalPayable" to total,
            "lateCharge" to p.get("lateCharge").asInt,
            "lateChargeText" to "Late payment charge: ₹${p.get("lateCharge").asInt} per EMI",
            "agreementText" to "I agree to pay back ₹${"%.2f".format(Locale.US, total)} in $months instalment(s) to ${seed.get("lenderName").asString}.")
    }

    // ---- loan EMIs
    private fun loanEmiStatus(loan: Loan, e: LoanEmi): Int = when {
        e.paidOn != null -> 2
        !e.due.isAfter(LocalDate.now()) || loan.emis.first { it.paidOn == null } === e -> 1
        else -> 0
    }

    private fun timeline(loan: Loan): Map<String, Any?> {
        val today = LocalDate.now()
        val next = loan.emis.firstOrNull { it.paidOn == null }
        return mapOf("amount" to loan.amount, "tenure" to loan.tenure, "lenderName" to seed.get("lenderName").asString,
            "emiList" to loan.emis.map { e ->
                mapOf("loanPaymentID" to e.id, "installmentNum" to e.num, "amount" to e.amount,
                    "dueDate" to "${e.due.format(day)}T00:00:00", "status" to loanEmiStatus(loan, e),
                    "lateCharge" to if (e.paidOn == null && e.due.isBefore(today)) 500.0 else 0.0,
                    "amountReceived" to if (e.paidOn != null) e.amount else null)
            },
            "upcoming" to next?.let { mapOf("amount" to it.amount.roundToLong(), "dueDate" to "${it.due.format(day)}T00:00:00",
                "installmentNum" to it.num) })
    }

    // ---- bank statements: the last months on hand must cover the range asked for
    private fun range(): Pair<LocalDate, LocalDate> {
        val thisMonth = LocalDate.now().withDayOfMonth(1)
        return thisMonth.minusMonths(seed.get("statementMonths").asLong) to thisMonth.minusDays(1)
    }

    private fun statementGap(a: Applicant): List<String> {
        val (from, _) = range()
        val heldFrom = LocalDate.now().withDayOfMonth(1).minusMonths(a.p.get("statementsHeld").asLong)
        val months = seed.get("statementMonths").asLong
        return (0 until months).map { from.plusMonths(it) }.filter { it.isBefore(heldFrom) }
            .map { it.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)) }
    }

    override fun register(server: StubServer) {
        this.server = server
        seed = StubServer.seed("lending-bank.json").asJsonObject
        paysOut = false
        applicants.clear(); payable.clear(); payments.clear()

        // bank connect step
        server.lending("GET", "user/bcRange") { _, _ ->
            val (from, to) = range()
            ok(mapOf("fromDate" to from.format(day), "toDate" to to.format(day)))
        }
        server.lending("POST", "user/bankConnectCompleted") { req, a ->
            val entity = req.json.get("entityID")?.takeIf { !it.isJsonNull }?.asString
            if (entity.isNullOrEmpty()) return@lending fail("entityID is required")
            a.statementsShared = entity
            if (statementGap(a).isEmpty()) LendingCoreArea.complete(a.core, "BANKCONNECT")
            ok(mapOf("msg" to "Bank statements received"))
        }
        server.lending("GET", "user/bcStatus") { _, a ->
            val gap = statementGap(a)
            ok(when {
                a.statementsShared == null -> mapOf("status" to "processing", "failureReason" to null)
                gap.isEmpty() -> mapOf("status" to "completed", "failureReason" to null)
                else -> mapOf("status" to "failed", "failureReason" to "Statements missing for ${gap.joinToString(", ")}")
            })
        }

        // penny drop
        server.lending("GET", "master/getBanks") { _, _ -> ok(mapOf("bankData" to seed.getAsJsonArray("banks"))) }
        server.lending("GET", "master/checkIFSC") { req, _ ->
            val ifsc = req.query["ifsc"]?.uppercase()
            seed.getAsJsonObject("ifsc").getAsJsonObject(ifsc ?: "")?.let { ok(it) } ?: fail("No bank branch has IFSC $ifsc")
        }
        server.lending("GET", "user/accountInfo") { _, a ->
            ok(mapOf("accountNumber" to a.account.get("accountNumber").asString, "ifsc" to a.account.get("ifsc").asString,
                "accountType" to a.account.get("accountType").asString,
                "description" to "We will deposit &lt;b&gt;₹1&lt;/b&gt; in this account to verify that it is yours."))
        }
        server.lending("POST", "user/submitBankDetails") { req, a ->
            val b = req.json
            val number = b.get("accountNumber")?.asString.orEmpty()
            val ifsc = b.get("ifscCode")?.asString.orEmpty().uppercase()
            val type = b.get("accountType")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            if (seed.getAsJsonObject("ifsc").get(ifsc) == null) return@lending fail("No bank branch has IFSC $ifsc")
            // the penny drop: one rupee paid into the account, accepted only by an account of the applicant's
            val held = seed.getAsJsonArray("accounts").map { it.asJsonObject }
                .firstOrNull { it.get("accountNumber").asString == number && it.get("ifsc").asString == ifsc }
                ?: return@lending fail("The bank could not credit this account. Check the account number and IFSC.")
            if (!held.get("holder").asString.equals(a.core.name, ignoreCase = true))
                return@lending fail("This account is held by someone else")
            if (held.get("type").asString != type) return@lending fail("This is not a $type account")
            a.account = JsonObject().apply { addProperty("accountNumber", number); addProperty("ifsc", ifsc); addProperty("accountType", type) }
            a.userBankDetailsID = "UB-" + UUID.randomUUID()
            LendingCoreArea.complete(a.core, "PENNYDROP")
            ok(mapOf("userBankDetailsID" to a.userBankDetailsID))
        }

        // repayment
        server.lending("GET", "loan/fetchLoanPaymentTimeLine") { req, a ->
            val loan = loan(a)?.takeIf { it.id == req.query["loanApplicationID"] } ?: return@lending fail("No such loan")
            ok(timeline(loan))
        }

        // credit line
        server.lending("GET", "creditline/getDetails") { _, a ->
            ok(mapOf("availableLimit" to available(a), "maxLimit" to a.credit.get("maxLimit").asDouble,
                "status" to a.credit.get("status").asString, "inactiveReason" to a.credit.get("inactiveReason")?.asString,
                "lenderName" to seed.get("lenderName").asString,
                "validity" to LocalDate.now().plusMonths(a.credit.get("validMonths").asLong).format(day)))
        }
        server.lending("GET", "creditline/getTransactions") { _, a ->
            ok(mapOf("transactions" to a.txns.sortedByDescending { it.created }.map { txnJson(it) }))
        }
        server.lending("GET", "creditline/getPaymentOptions") { req, a ->
            val amount = req.query["amount"]?.toDoubleOrNull() ?: return@lending fail("amount is required")
            if (amount <= 0 || amount > available(a)) return@lending fail("The amount is more than the credit left")
            ok(mapOf("lenderName" to seed.get("lenderName").asString, "options" to paymentOptions(amount)))
        }
        server.lending("POST", "creditline/withdrawSendOTP") { req, a ->
            val otp = "%06d".format(Random.nextInt(1_000_000))
            a.withdrawOtp = otp
            val hash = req.json.get("otpHashCode")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            server.sendSms(a.core.mobile, "ACMECR", "<#> $otp is your OTP to use your ${seed.get("lenderName").asString} credit line\n$hash")
            ok(mapOf("mobile" to a.core.mobile, "msg" to "OTP sent"))
        }
        server.lending("POST", "creditline/withdrawVerifyOTP") { req, a ->
            val b = req.json
            fun s(k: String) = b.get(k)?.takeIf { !it.isJsonNull }?.asString
            val amount = b.get("amount")?.asDouble ?: 0.0
            val txnId = s("txnID") ?: return@lending fail("txnID is required")
            if (a.withdrawOtp == null) return@lending fail("No OTP was sent")
            if (s("otp")?.toIntOrNull() != a.withdrawOtp!!.toInt()) return@lending ok(mapOf("status" to false, "msg" to "Invalid OTP"))
            if (s("lat").let { it == null || it == "null" } || s("lon").let { it == null || it == "null" })
                return@lending fail("Location is required")
            if (a.txns.any { it.id == txnId }) return@lending fail("Transaction $txnId is already recorded")
            if (amount <= 0 || amount > available(a)) return@lending fail("The amount is more than the credit left")
            val months = s("templateID")?.removePrefix("PLAN-")?.toIntOrNull()
                ?.takeIf { m -> seed.getAsJsonArray("paymentPlans").any { it.asJsonObject.get("months").asInt == m } }
                ?: return@lending fail("Unknown payment option")
            a.withdrawOtp = null
            a.txns += creditTxn(a, txnId, amount, LocalDate.now(), plan(months))
            ok(mapOf("status" to true, "msg" to "Withdrawal confirmed"))
        }
        server.lending("POST", "creditline/withdrawMarkFailed") { req, a ->
            val txnId = req.json.get("txnID")?.takeIf { !it.isJsonNull }?.asString ?: return@lending fail("txnID is required")
            val amount = req.json.get("amount")?.asDouble ?: 0.0
            val known = a.txns.firstOrNull { it.id == txnId }
            if (known != null && !known.failed) return@lending fail("Transaction $txnId is confirmed")
            if (known == null) a.txns += CreditTxn(txnId, amount, LocalDate.now(), emptyList(), failed = true)
            a.withdrawOtp = null
            ok(mapOf("msg" to "Withdrawal $txnId marked failed"))
        }

        // the Cashfree page (a billing stand-in) and the payment it reports
        server.route("GET", "/v1/payment/webviewPaymentInitiate") { req, _ ->
            val id = req.query["loanPaymentID"].orEmpty()
            val amount = amountDue(id) ?: return@route Response.html("<html><body><p>No payment is due for $id</p></body></html>", 404)
            Response.html("""<html><body>
                <p>Cashfree stand-in: pay ₹${"%.2f".format(Locale.US, amount)} for $id</p>
                <form method="post"><button type="submit">Pay</button></form>
                </body></html>""")
        }
        // Pay on the page: the answer page hands the status to the app's bridge
        server.route("POST", "/v1/payment/webviewPaymentInitiate") { req, _ ->
            val status = pay(req.query["loanPaymentID"].orEmpty())
            Response.html("<html><body><p>Payment $status</p><script>CashFreeAndroid.onPaymentStatus('$status')</script></body></html>")
        }
        server.route("POST", "/v1/payment/cashfree/pay") { req, _ ->
            val id = req.json.get("loanPaymentID")?.asString.orEmpty()
            amountDue(id) ?: return@route Response.json(mapOf("status" to "FAILED", "reason" to "No payment is due for $id"))
            Response.json(mapOf("status" to pay(id)))
        }
    }

    /** takes the payment of [id] (paid only when paysOut), or FAILED when nothing is due */
    private fun pay(id: String): String {
        val amount = amountDue(id) ?: return "FAILED"
        val status = if (paysOut) "SUCCESS" else "FAILED"
        if (paysOut) when (val emi = payable.getValue(id)) {
            is LoanEmi -> emi.paidOn = LocalDate.now()
            is CreditEmi -> emi.paidOn = LocalDate.now()
        }
        synchronized(payments) { payments += Triple(id, amount, status) }
        return status
    }

    /** what is still to pay for an EMI, or null when it is paid or unknown */
    private fun amountDue(id: String): Double? = when (val emi = payable[id]) {
        is LoanEmi -> if (emi.paidOn == null) emi.amount else null
        is CreditEmi -> if (emi.paidOn == null) emi.total + if (creditEmiStatus(emi) == "OVERDUE") emi.lateCharge else 0 else null
        else -> null
    }
}
