package `in`.pelravex.lending.dashboard

import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.onboarding.LendingTestSupport
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.LendingCoreArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    /** an applicant who has finished onboarding: the loan amount is due */
    private fun freshApplicant(lead: String) {
        LendingTestSupport.lendingIntent(lead, "9876543210")
        LendingCoreArea.byCustomer[lead]!!.apply { step = LendingCoreArea.journey.indexOf("FRESH"); bureauDone = true; pan = "ABCDE1234F" }
    }

    @Test
    fun applyGoesThroughTheLoanAmountToTheModuleThatIsDue() {
        freshApplicant("LEAD-D1")
        val device = Device().launch(Actions.openDashboardIntent(RuntimeEnvironment.getApplication()))
        device.untilText("Hi Asha Rao")
        device.click("btnApply")
        device.until { device.findText("Monthly EMI") != null }
        device.click("btnApplyForLoan")
        device.until { device.started.any { it.component?.className == "in.pelravex.lending.preloan.PelraVexPreLoanActivity" } }
        assertEquals("PRELOAN", LendingCoreArea.byCustomer["LEAD-D1"]!!.module)
    }
}
