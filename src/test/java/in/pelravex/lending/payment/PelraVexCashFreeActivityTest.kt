package `in`.pelravex.lending.payment

import android.view.View
import android.widget.TextView
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.JourneyStart
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.payment.webhelper.CashFreeWebAppInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.LendingBankArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelraVexCashFreeActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun unpaid() { LendingBankArea.paysOut = false }

    /** the repay overview, then the Cashfree page for the EMI due; what the page answered */
    private fun payTheEmiDue(device: Device): String {
        device.untilText("Pay")
        assertEquals(View.GONE, device.activity.findViewById<View>(R.id.emptyState).visibility)
        device.click("\"Pay\"")
        device.until { device.activity.findViewById<View>(R.id.webView)?.isShown == true }
        val overview = device.activity
        val status = JourneyStart.payOnCashfreePage(device) { bridge, answer -> (bridge as CashFreeWebAppInterface).onPaymentStatus(answer) }
        device.until { device.activity is PelraVexCashFreeActivity && device.activity !== overview }
        assertNotSame(overview, device.activity)
        return status
    }

    @Test
    fun theRepayOverviewShowsTheLoanAndItsEmisAndTheCashfreePageAnswersNotPaid() {
        val device = JourneyStart.open("lead-repay-unpaid", module = "COMPLETE", loan = 120000.0 to 12) { Actions.openPaymentIntent(it) }
        device.untilText("0/12")
        assertEquals("Loan ID: LA-lead-repay-unpaid", device.find<TextView>("txtLoanId").text.toString())
        assertEquals("Acme Credit", device.find<TextView>("txtLenderName").text.toString())
        assertEquals("FAILED", payTheEmiDue(device))
        assertEquals("Payment Failed. Please try again", device.toast())
        device.untilText("0/12")
        assertEquals("FAILED", LendingBankArea.payments.last().third)
    }

    @Test
    fun anEmiPaidOnTheCashfreePageCountsAsPaid() {
        LendingBankArea.paysOut = true
        val device = JourneyStart.open("lead-repay-paid", module = "COMPLETE", loan = 120000.0 to 12) { Actions.openPaymentIntent(it) }
        device.untilText("0/12")
        assertEquals("SUCCESS", payTheEmiDue(device))
        assertEquals("Payment Success", device.toast())
        device.untilText("1/12")
    }
}
