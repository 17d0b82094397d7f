package `in`.pelravex.lending.gst

import android.app.Activity
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.LendingJourney
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.gst.screens.username.viewmodel.PelraVexGstBottomSheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingSignArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GstJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }

        /** the customer whose journey has business details and GST */
        const val BUSINESS = "9123456780"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun gstinAddedAndConnectedThroughThePortalMovesTheJourneyOn() {
        val a = LendingJourney.at("GST", "LEAD-G1", BUSINESS)
        val device = Device().launch(Actions.openGstIntent(app))
        device.untilText("Your GST registrations")
        device.type("edtGstin", "27AAKCS4321M1Z")
        device.click("btnAddGst")
        assertEquals("Enter a valid GSTIN", device.find<android.widget.EditText>("edtGstin").error)
        device.type("edtGstin", "27AAKCS4321M1Z8")
        device.click("btnAddGst")
        device.untilText("27AAKCS4321M1Z8")
        device.click("btnConnect")
        device.untilText("Connect 27AAKCS4321M1Z8")
        device.type("edtUserName", "shahfleet")
        device.type("edtPassword", "Gst@2026v")
        device.click("btnConnect")
        device.until { device.toast() == "Successfully connect GST" }
        device.until { LendingSignArea.gstins[a.token]!!.single().status == "completed" && device.findText("Connecting to the GST portal") == null }
        device.click("btnNext")
        device.until { LendingJourney.opened(device, "PelraVexAddressActivity") }
        assertEquals("BUSINESS_ADDRESS", a.module)
    }

    @Test
    fun businessDetailsWithAVerifiedPanLeadToTheGstins() {
        val a = LendingJourney.at("BUSINESS_INFO", "LEAD-G2", BUSINESS)
        val device = Device().launch(Actions.openGstIntent(app))
        device.untilText("About your business")
        device.type("edtBusinessPan", "AAKCS4321M")
        device.untilText("SHAH FLEET SERVICES PRIVATE LIMITED")
        device.type("edtFirmName", "Shah Fleet Services")
        device.type("edtDateOfIncorporation", "2015-04-01")
        device.type("edtLastYearSales", "4500000")
        device.click("btnSubmit")
        device.untilText("Your GST registrations")
        assertEquals("Shah Fleet Services", LendingSignArea.businesses[a.token]!!.firm)
        assertEquals("GST", a.module)
    }

    @Test
    fun skippingGstGoesOnAndBackLeavesWithMw500() {
        val a = LendingJourney.at("GST", "LEAD-G3", BUSINESS)
        val device = Device().launch(Actions.openGstIntent(app))
        device.untilText("Your GST registrations")
        device.click("txtSkip")
        device.untilText("Continue without GST?")
        device.back()
        val activity: Activity = device.activity
        device.back()
        assertTrue(activity.isFinishing)
        assertEquals("MW500", shadowOf(activity).resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!.resultCode)

        val b = LendingJourney.at("BUSINESS_INFO", "LEAD-G4", BUSINESS)
        val again = Device().launch(Actions.openGstIntent(app))
        again.untilText("About your business")
        val form: Activity = again.activity
        again.back()
        // the business form is the only screen: back leaves the module, as on the GSTIN list
        assertTrue(form.isFinishing)
        assertEquals("MW500", shadowOf(form).resultIntent.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!.resultCode)
        assertEquals("BUSINESS_INFO", b.module)

        val c = LendingJourney.at("GST", "LEAD-G5", BUSINESS)
        val skip = Device().launch(Actions.openGstIntent(app))
        skip.untilText("Your GST registrations")
        skip.click("txtSkip")
        skip.click("skipButton")
        skip.until { LendingJourney.opened(skip, "PelraVexDashboardActivity") }
        assertTrue(c.token in LendingSignArea.gstSkipped)
        assertEquals("BUSINESS_ADDRESS", c.module)
        assertEquals("GST", a.module)
    }

    @Test
    fun portalPasswordNeedsADigitAndBothCases() {
        LendingJourney.at("GST", "LEAD-G6", BUSINESS)
        val rule = PelraVexGstBottomSheetViewModel()
        for ((password, valid) in listOf("Gst@2026v" to true, "gst@2026x" to false, "GST@2026X" to false, "Gst@abcde" to false, "Gs@1" to false)) {
            rule.validatePassword(password)
            assertEquals(password, valid, rule.isPasswordValid())
        }
    }
}
