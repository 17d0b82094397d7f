package `in`.pelravex.lending.dashboard

import android.content.Intent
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
class DashboardScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private fun dashboard(lead: String): Device {
        LendingTestSupport.lendingIntent(lead, "9876543210")
        LendingCoreArea.byCustomer[lead]!!.apply { step = steps.indexOf("FRESH"); bureauDone = true; pan = "ABCDE1234F" }
        return Device().launch(Actions.openDashboardIntent(RuntimeEnvironment.getApplication())).untilText("Hi Asha Rao")
    }

    @Test
    fun profileShowsTheBureauScoresAndSupportWritesAnEmail() {
        val device = dashboard("LEAD-S1")
        device.click("emailButton")
        assertEquals(Intent.ACTION_SENDTO, device.outsideIntents.single().action)
        assertEquals("mailto:support@lender.example", device.outsideIntents.single().dataString)
        device.click("loans")
        device.untilText("asha@example.com")
        device.untilText("782")
    }

    @Test
    fun theStepperOpensTheHookLoanDetails() {
        val device = dashboard("LEAD-S2")
        device.click("\"View details\"")
        device.untilText("Payable amount")
        device.untilText("Processing fee")
    }
}
