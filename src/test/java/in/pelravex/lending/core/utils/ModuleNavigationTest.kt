package `in`.pelravex.lending.core.utils

import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.onboarding.LendingTestSupport
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingCoreArea

/** The dashboard's Apply/Continue hands the module that is due to handleModuleNavigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModuleNavigationTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** opens the dashboard with [module] due and presses Continue; gives the device and the dashboard */
    private fun continueAt(lead: String, mobile: String, module: String): Pair<Device, Activity> {
        LendingTestSupport.lendingIntent(lead, mobile)
        LendingCoreArea.byCustomer[lead]!!.apply { step = steps.indexOf(module); bureauDone = true }
        val device = Device().launch(Actions.openDashboardIntent(app)).untilText("Continue")
        val dashboard = device.activity
        device.click("btnApply")
        return device to dashboard
    }

    @Test
    fun everyModuleOpensItsActivity() {
        val expected = mapOf(
            "PRELOAN" to "in.pelravex.lending.preloan.PelraVexPreLoanActivity",
            "CURRENT_ADDRESS" to "in.pelravex.lending.preloan.screens.PelraVexAddressActivity",
            "KYC" to "in.pelravex.lending.kyc.PelraVexKycMainActivity",
            "BANKCONNECT" to "in.pelravex.bankconnectmodule.PelraVexLendingBankConnectActivity",
            "PENNYDROP" to "in.pelravex.bankpennydrop.PelraVexBankPennyDropActivity",
            "LOAN_OFFER" to "in.pelravex.lending.loan.PelraVexLoanMainActivity",
            "ESIGN" to "in.pelravex.lending.esign.PelraVexSignActivity",
            "ENACH" to "in.pelravex.lending.enach.NachActivity",
            "BUSINESS_INFO" to "in.pelravex.lending.gst.PelraVexGstMainActivity",
            "GST" to "in.pelravex.lending.gst.PelraVexGstMainActivity",
            "BUSINESS_ADDRESS" to "in.pelravex.lending.preloan.screens.PelraVexAddressActivity",
            "WEBVIEW" to "in.pelravex.lending.videokyc.PelraVexVideoKycMainActivity",
            "DISBURSAL" to "in.pelravex.lending.esign.PelraVexSignActivity",
            "REPAYMENT" to "in.pelravex.lending.payment.PelraVexCashFreeActivity",
            "CREDITLINE" to "in.pelravex.lending.creditline.PelraVexCreditLineActivity",
        )
        expected.entries.forEachIndexed { i, (module, activity) ->
            val mobile = when (module) {
                in listOf("BUSINESS_INFO", "GST", "BUSINESS_ADDRESS") -> "9123456780"
                in listOf("WEBVIEW", "DISBURSAL", "REPAYMENT", "CREDITLINE") -> "9000000001"
                else -> "9876543210"
            }
            val (device, dashboard) = continueAt("LEAD-M$i", mobile, module)
            device.until { device.started.any { it.component?.className == activity } }
            assertEquals(module, true, dashboard.isFinishing)
        }
    }

    @Test
    fun completeReturnsMw200() {
        val (device, activity) = continueAt("LEAD-C", "9876543210", "COMPLETE")
        device.until { device.activities.isEmpty() }
        val dashboard = shadowOf(activity)
        assertEquals(100, dashboard.resultCode)
        assertEquals("MW200", dashboard.resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!.resultCode)
    }
}
