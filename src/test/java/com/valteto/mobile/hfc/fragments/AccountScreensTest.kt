package com.valteto.mobile.hfc.fragments

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.HomeSession.home
import com.valteto.mobile.hfc.testing.HomeSession.screen
import com.valteto.mobile.hfc.testing.HomeSession.title
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.HfcAccountsArea
import stub.server.HfcAuthArea
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The account summary and the account statement, against the loans the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    private fun rupees(amount: Long) = "\u20b9" + DecimalFormat("##,##,##,###").format(amount)

    /** the card of the account summary that shows [text] */
    private fun Device.card(text: String): View {
        var v: View = checkNotNull(findText(text)) { dump() }
        while ((v.parent as View).id != com.valteto.mobile.hfc.R.id.summaryRecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun summaryShowsACardPerLoanTheProductsNotHeldAndTotalsAndACardOpensItsStatement() {
        val device = HomeSession.launch().untilText("Personal Loan")
        val today = LocalDate.now()
        val held = HfcAccountsArea.loansOf("UC10001").filter { !it.hidden }
        for (loan in held) {
            val card = device.card(loan.business)
            assertNotNull(loan.business, HomeSession.textIn(card, rupees(loan.outstanding(today))))
            assertNotNull(loan.business, HomeSession.textIn(card, rupees(loan.amount)))
            val banner = card.findViewById<View>(com.valteto.mobile.hfc.R.id.accountOverdue)
            assertEquals(loan.business, loan.overdue(today).isNotEmpty(), banner.visibility == View.VISIBLE)
        }
        // products not held: a card saying so, no amounts
        val lap = device.card("Loan Against Property")
        assertNotNull(HomeSession.textIn(lap, "You don't hold this loan yet."))
        assertNotNull(device.card("Business Loan"))
        assertNotNull(device.findText(rupees(held.sumOf { it.outstanding(today) })))
        assertNotNull(device.findText(rupees(held.sumOf { it.amount })))

        device.card("Gold Loan").performClick()
        device.settle(300).until { device.home.findViewById<Spinner>(com.valteto.mobile.hfc.R.id.ad_account_spinner)?.selectedItemPosition == 2 }
        assertTrue(device.screen is AccountStatementFragment)
        assertEquals("Account statement", device.title)
    }

    @Test
    fun aReboundCardShowsTheActionOfItsOwnApplyWindow() {
        val device = HomeSession.launch().untilText("Personal Loan")
        val list = device.home.findViewById<RecyclerView>(com.valteto.mobile.hfc.R.id.summaryRecyclerView)
        fun action() = device.card("Personal Loan").findViewById<android.widget.TextView>(com.valteto.mobile.hfc.R.id.topup)
        fun shown() = listOf(action().text.toString(), (action().background as android.graphics.drawable.ColorDrawable).color, action().currentTextColor)
        assertEquals(listOf("Apply now", android.graphics.Color.parseColor("#1F4E8C"), android.graphics.Color.WHITE), shown())
        // applied today (the time the card reads for the personal loan, getLongSetting5, which
        // setLongSetting3 writes): the cards are bound again, as after an apply
        AppState.prefs.setLongSetting3(System.currentTimeMillis())
        list.adapter!!.notifyDataSetChanged()
        device.settle(300)
        assertEquals(listOf("Applied", android.graphics.Color.parseColor("#DB9E52"), android.graphics.Color.parseColor("#C12918")), shown())
        // the window over again
        AppState.prefs.setLongSetting3(0L)
        list.adapter!!.notifyDataSetChanged()
        device.settle(300)
        assertEquals(listOf("Apply now", android.graphics.Color.parseColor("#1F4E8C"), android.graphics.Color.WHITE), shown())
    }

    private val label = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)

    @Test
    fun statementListsMonthsOfEachFinancialYearBackToTheDisbursementAndAMonthOpensItsTransactions() {
        val device = HomeSession.launch(menu = 4)
        val loan = HfcAccountsArea.loan("UC10001", "PR500101")!!
        val now = YearMonth.now()
        device.untilText(now.format(label))
        val list = device.home.findViewById<RecyclerView>(com.valteto.mobile.hfc.R.id.ad_account_statement_list)
        // another loan chosen (once this one's list outgrows the screen): its second financial year
        // starts with its opening balance; its last page is loaded before this loan is chosen again
        val other = HfcAccountsArea.loan("UC10001", "PR500102")!!
        val yearStart = YearMonth.of(if (now.monthValue < 4) now.year - 1 else now.year, 4)
        val header = ChronoUnit.MONTHS.between(yearStart, now).toInt() + 2
        val opening = other.ledger(LocalDate.now()).last { it.date.isBefore(yearStart.minusYears(1).atDay(1)) }.balance
        device.until { list.canScrollVertically(1) }.choose("ad_account_spinner", "PR500102 - Personal Loan").until {
            list.scrollToPosition(header)
            device.settle(0)
            list.findViewHolderForAdapterPosition(header)?.itemView?.findViewById<android.widget.TextView>(com.valteto.mobile.hfc.R.id.section_text)
                ?.text?.toString() == "Opening balance \u20b9 " + DecimalFormat("#,###").format(opening)
        }.until(20000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            device.findText(YearMonth.from(other.disbursed).format(label)) != null
        }.choose("ad_account_spinner", "PR500101 - Home Loan")
        // each page is a financial year, asked for when the list is scrolled to its end
        val first = YearMonth.from(loan.disbursed).format(label)
        device.until(20000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            device.findText(first) != null
        }
        // the months as the user scrolls from the top to the end
        val months = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            device.settle(0)
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<android.widget.TextView>(com.valteto.mobile.hfc.R.id.accountSubValue1)?.text?.toString()
        }
        val expected = generateSequence(now) { it.minusMonths(1) }.takeWhile { !it.isBefore(YearMonth.from(loan.disbursed)) }
            .map { it.format(label) }.toList()
        assertEquals(expected, months)

        list.scrollToPosition(0)
        device.settle(100).click("\"${now.minusMonths(1).format(label)}\"")
        val due = loan.schedule.first { YearMonth.from(it.due) == now.minusMonths(1) }
        device.untilText(due.due.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "  Instalment ${due.no} received")
        assertEquals("Transactions of ${now.minusMonths(1).format(label)}", shadowOf(ShadowDialog.getLatestDialog()).title)
    }

    @Test
    fun statementWhoseLoansCannotBeFetchedSaysTheServerWasNotReached() {
        val device = HomeSession.launch().untilText("Personal Loan")
        val prospects = HfcAuthArea.PREFIX + "/hideProspects"
        Servers.server.down += prospects
        try {
            device.home.navigateToMenu(4, null)
            device.settle(300).until { device.toast() == "We could not reach the server. Please try again." }
            assertTrue(device.screen is AccountStatementFragment)
        } finally {
            Servers.server.down -= prospects
        }
    }
}
