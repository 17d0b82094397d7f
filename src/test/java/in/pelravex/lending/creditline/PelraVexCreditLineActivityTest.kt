package `in`.pelravex.lending.creditline

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.JourneyStart
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.creditline.webhelper.CashFreeWebAppInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingBankArea
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelraVexCreditLineActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun unpaid() { LendingBankArea.paysOut = false }

    private fun text(device: Device, id: String) = device.find<TextView>(id).text.toString()

    /** waits for the credit line activity to finish; the journey result it gave */
    private fun result(device: Device, activity: Activity): PelraVexJourneyResult {
        device.until { activity.isFinishing }
        assertEquals(100, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("pelravex_result")!!
    }

    /** a withdrawal of 5000 from the checkout ORDER-77: the 3-EMI option picked, the OTP sheet open */
    private fun withdraw(lead: String): Device {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 10f; time = System.currentTimeMillis()
        })
        val device = JourneyStart.open(lead, prefs = {
            creditLineAmount = 5000f; creditLineTransactionId = "ORDER-77"
        }) { Actions.openCreditLineIntent(it) }
        device.untilText("3 monthly EMIs: ₹ 5,225 (charges ₹ 225)").findText("3 monthly EMIs: ₹ 5,225 (charges ₹ 225)")!!.performClick()
        return device.click("\"Proceed\"").untilText("Enter the OTP sent to 9876543210")
    }

    private fun sentOtp() = Regex("\\d{6}").find(Servers.server.outbox.last { it.to == "9876543210" }.text)!!.value

    @Test
    fun theDashboardShowsLimitUseDuesAndTransactionsAndDuesArePaidOnTheCashfreePage() {
        // unpaid: the failure result, and no withdrawal (the app's Builder sets none) marked failed
        val unpaid = JourneyStart.open("lead-cl-dues") { Actions.openCreditLineIntent(it) }
        val first = unpaid.untilText("CL-TX-0").activity
        unpaid.click("\"Clear dues\"").untilText("CL-TX-1 · EMI 1").click("\"CL-TX-1 · EMI 1\"")
        assertEquals("FAILED", JourneyStart.payOnCashfreePage(unpaid) { bridge, answer -> (bridge as CashFreeWebAppInterface).onPaymentStatus(answer) })
        unpaid.settle(2000)
        assertEquals("CL500", result(unpaid, first).resultCode)
        LendingBankArea.paysOut = true
        val device = JourneyStart.open("lead-cl-dues") { Actions.openCreditLineIntent(it) }
        device.untilText("₹ 38,000")
        assertEquals("₹ 12,000", text(device, "lblCreditUser"))
        assertEquals("/ ₹ 50,000 used", text(device, "lblUpperLimit"))
        val validTill = LocalDate.now().plusMonths(12).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        assertEquals("*total credit balance valid till $validTill", text(device, "lblDisclaimer"))
        assertEquals("₹ 4,180", text(device, "txtTotalDue"))
        device.untilText("CL-TX-0")
        val activity = device.activity
        device.click("\"Clear dues\"").untilText("CL-TX-1 · EMI 1").click("\"CL-TX-1 · EMI 1\"")
        assertEquals("SUCCESS", JourneyStart.payOnCashfreePage(device) { bridge, answer -> (bridge as CashFreeWebAppInterface).onPaymentStatus(answer) })
        device.settle(2000)
        assertEquals("CL200", result(device, activity).resultCode)
    }

    @Test
    fun aWithdrawalConfirmedByOtpIsRecordedAndUsesTheLimit() {
        val device = withdraw("lead-cl-withdraw")
        val activity = device.activity
        device.type("edtOtp", sentOtp()).click("btnAction")
        device.settle(2000)
        assertEquals("CL200", result(device, activity).resultCode)
        val lt = LendingBankArea.applicant(JourneyStart.token)
        assertEquals(3, lt.txns.single { it.id == "ORDER-77" }.emis.size)
    }

    @Test
    fun threeWrongOtpsFailTheWithdrawalAndTheServerIsToldSo() {
        val device = withdraw("lead-cl-wrong-otp")
        val activity = device.activity
        val wrong = ((sentOtp().toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        repeat(3) {
            device.find<EditText>("edtOtp").setText("")
            device.type("edtOtp", wrong).click("btnAction").settle(500)
        }
        device.settle(2000)
        assertEquals("CL500", result(device, activity).resultCode)
        assertTrue(LendingBankArea.applicant(JourneyStart.token).txns.single { it.id == "ORDER-77" }.failed)
    }
}
