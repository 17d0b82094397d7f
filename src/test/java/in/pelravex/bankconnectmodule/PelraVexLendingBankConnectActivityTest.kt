package `in`.pelravex.bankconnectmodule

import android.widget.TextView
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.bankpennydrop.PelraVexBankPennyDropActivity
import `in`.pelravex.lending.JourneyStart
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelraVexLendingBankConnectActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Test
    fun sharedStatementsCompleteTheStepAndTheJourneyGoesOnToPennyDrop() {
        val device = JourneyStart.open("lead-bc-ok", module = "BANKCONNECT", prefs = { activeLoanId = "LA-1001" }) { Actions.openBankConnectIntent(it) }
        device.untilText("Continue")
        assertTrue(device.find<TextView>("txtMessage").text.startsWith("Share your bank statements from"))
        device.click("btnAction")
        device.until(15000) { device.activity is PelraVexBankPennyDropActivity }
    }

    @Test
    fun missingStatementsAreReportedTheStepCanBeRetriedAndBackEndsIt() {
        val device = JourneyStart.open("lead-bc-gap", "9000000001", "BANKCONNECT", prefs = { activeLoanId = "LA-2002" }) { Actions.openBankConnectIntent(it) }
        device.untilText("Continue").click("btnAction")
        device.untilText("Try again", 15000)
        assertTrue(device.find<TextView>("txtMessage").text.startsWith("Statements missing for "))
        val first = device.activity
        device.click("btnAction")
        device.untilText("Continue")
        assertTrue(device.activity is PelraVexLendingBankConnectActivity && device.activity !== first)
        val retried = device.activity
        device.back()
        val result = shadowOf(retried).resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!
        assertEquals(100, shadowOf(retried).resultCode)
        assertEquals("MW500", result.resultCode)
    }
}
