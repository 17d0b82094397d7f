package `in`.pelravex.lending.onboarding

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import `in`.pelravex.lending.dashboard.PelraVexDashboardActivity
import stub.server.LendingCoreArea
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private fun fix() {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 20f; altitude = 900.0
        })
    }

    @Test
    fun personalInfoOtpPanAndBureauLeadThroughTheWaitToTheDashboard() {
        val device = Device().launch(LendingTestSupport.lendingIntent("LEAD-1", "9876543210"))
        device.untilText("Tell us about yourself")
        device.click("btnSubmit")
        device.untilText("Enter the OTP sent to")
        val otp = Regex("\\d{6}").find(Servers.server.outbox.last { it.to == "9876543210" }.text)!!.value
        otp.forEachIndexed { i, c -> device.type("otp${i + 1}", c.toString()) }
        device.click("btnVerify")
        device.untilText("Your PAN details")
        fix()
        device.settle(300)
        device.click("btnNext")
        device.untilText("Answer a few questions from your credit bureau")
        (device.find<LinearLayout>("llLayout").getChildAt(0) as ViewGroup).let { question ->
            (0 until question.childCount).map { question.getChildAt(it) }.filterIsInstance<AppCompatSpinner>().single().setSelection(2)
        }
        device.click("btnSubmit")
        device.untilText("Your credit scores")
        device.untilText("782")
        device.click("btnContinue")
        device.until(20000) { device.activities.any { it is PelraVexDashboardActivity } }
        assertEquals("FRESH", LendingCoreArea.byCustomer["LEAD-1"]!!.module)
    }

    @Test
    fun backOnTheFirstScreensEndsTheJourneyWithMw500() {
        val device = Device().launch(LendingTestSupport.lendingIntent("LEAD-2", "9876543210"))
        device.untilText("Tell us about yourself")
        val onboarding = device.activity
        device.back()
        val result = shadowOf(onboarding).resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!
        assertEquals(100, shadowOf(onboarding).resultCode)
        assertEquals("MW500" to "Onboarding", result.resultCode to result.screen)
    }
}
