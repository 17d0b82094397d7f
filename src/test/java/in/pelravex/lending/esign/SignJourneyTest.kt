package `in`.pelravex.lending.esign

import android.app.Activity
import `in`.pelravex.lending.LendingJourney
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.Actions
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingSignArea
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Test
    fun agreementReadSignedWithOtpAndLocationApprovesTheLoan() {
        val a = LendingJourney.at("ESIGN", "LEAD-ES1", "9876543210")
        LendingJourney.locate()
        val app = RuntimeEnvironment.getApplication()
        val device = Device().launch(Actions.openEsignIntent(app))
        device.untilText("Your loan agreement")
        device.until { device.view("btnViewAgreement").isEnabled }
        val agreement = File(app.filesDir, "agreements/loan_agreement.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(agreement.startsWith("%PDF") && agreement.contains("Loan amount: Rs 100000.0 over 12 months"))
        device.click("cbAgree")
        device.click("btnSign")
        device.untilText("Enter the OTP sent to 9876543210")
        device.type("edtOtp", LendingJourney.lastOtp("9876543210"))
        device.click("btnVerify")
        device.untilText("Loan approved")
        assertEquals("REPAYMENT", a.module)
        assertEquals("12.97,77.59", LendingSignArea.signings[a.token]!!.signedWhere)
        device.untilText("Acme Bank")
        val activity: Activity = device.activity
        device.click("btnFinish")
        assertEquals(100, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!
        assertEquals("MW200", result.resultCode)
    }

    /** from the agreement to the OTP screen, and the OTP sent */
    private fun toOtp(): Pair<Device, String> {
        val device = Device().launch(Actions.openEsignIntent(RuntimeEnvironment.getApplication()))
        device.until { device.view("btnViewAgreement").isEnabled }
        device.click("cbAgree")
        device.click("btnSign")
        device.untilText("Enter the OTP sent to 9876543210")
        return device to LendingJourney.lastOtp("9876543210")
    }

    @Test
    fun aWrongOtpIsRefusedAndSigningWantsTheLocation() {
        val a = LendingJourney.at("ESIGN", "LEAD-ES2", "9876543210")
        LendingJourney.locate()
        val (device, otp) = toOtp()
        device.type("edtOtp", "%06d".format((otp.toInt() + 1) % 1_000_000))
        device.click("btnVerify")
        device.until { device.toast() == "Invalid OTP" }
        assertEquals("ESIGN", a.module)

        val b = LendingJourney.at("ESIGN", "LEAD-ES3", "9876543210")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val (again, code) = toOtp()
        again.type("edtOtp", code)
        again.click("btnVerify")
        assertEquals("Your location is needed to sign. Turn on location and try again.", again.toast())
        assertEquals("ESIGN", b.module)
    }
}
