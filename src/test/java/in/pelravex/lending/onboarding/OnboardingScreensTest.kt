package `in`.pelravex.lending.onboarding

import android.Manifest
import com.google.gson.JsonArray
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.dashboard.PelraVexDashboardActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingCoreArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Test
    fun withoutPermissionsTheListAndItsDetailComeFirst() {
        val device = Device().launch(LendingTestSupport.lendingIntent("LEAD-P", "9876543210", grant = false))
        device.untilText("We need a few permissions")
        device.click("\"SMS\"")
        device.untilText("Your financial SMS tell us your income and spends. Personal messages are never read.")
        device.click("backButton")
        device.untilText("We need a few permissions")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        device.click("grantPermissionsButton")
        device.untilText("Tell us about yourself")
    }

    @Test
    fun aModuleTheAppDoesNotKnowGoesOnToTheDashboardInsteadOfCrashing() {
        val intent = LendingTestSupport.lendingIntent("LEAD-U", "9876543210")
        // the server reports a current module that has no ModuleNames constant
        val profile = LendingCoreArea.byCustomer["LEAD-U"]!!.profile
        profile.add("journey", JsonArray().apply { add("VIDEO_CALL") })
        try {
            Device().launch(intent).untilText("Hi Asha Rao").untilText("Continue")
        } finally {
            profile.remove("journey")
        }
    }

    @Test
    fun aPhoneTheBureauCannotMatchIsConfirmedOnThePhoneVerifyScreen() {
        val device = Device().launch(LendingTestSupport.lendingIntent("LEAD-V", "9000000001"))
        device.untilText("Tell us about yourself")
        device.click("btnSubmit")
        device.untilText("Enter the OTP sent to")
        val otp = Regex("\\d{6}").find(Servers.server.outbox.last { it.to == "9000000001" }.text)!!.value
        otp.forEachIndexed { i, c -> device.type("otp${i + 1}", c.toString()) }
        device.click("btnVerify")
        device.untilText("Verify your phone number")
        device.click("unableToVerifyNumberLabel")
        device.click("sureCtaButton")
        device.until { device.activities.any { it is PelraVexDashboardActivity } }
        assertTrue(LendingCoreArea.byCustomer["LEAD-V"]!!.phoneDisowned)
    }
}
