package `in`.pelravex.lending.preloan

import android.widget.EditText
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.utils.Actions
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun endApp() = LendingFormsTestSupport.endApp()

    @Test
    fun aNewAddressIsFilledInFromItsPincodeAndSavedThenKycIsDue() {
        val applicant = LendingFormsTestSupport.applicantAt("CURRENT_ADDRESS", "LEAD-AD1")
        val device = Device().launch(Actions.openAddressIntent(RuntimeEnvironment.getApplication()))
        device.untilText("Add your current address")
        device.untilText("12 MG Road, Ashok Nagar Near the metro station Bengaluru Karnataka 560001")
        device.click("tvAddAddress")
        device.type("edtAddress1", "221 Residency Road")
        device.type("edtAddress2", "Shanthala Nagar")
        device.type("edtPinCode", "411001")
        device.until { device.find<EditText>("edtCity").text.toString() == "Pune" }
        assertEquals("Maharashtra", device.find<EditText>("edtState").text.toString())
        device.view("rtRented").performClick()
        device.click("btnSubmit")

        device.until { device.activity.javaClass.simpleName == "PelraVexKycMainActivity" }
        assertEquals("KYC", applicant.module)
        val saved = LendingFormsTestSupport.forms(applicant).currentAddress!!
        assertEquals(listOf("221 Residency Road", "Shanthala Nagar", "Pune", "Maharashtra", "411001", "2"),
            listOf("line1", "line2", "city", "state", "pincode", "residenceType").map { saved.get(it).asString })
    }

    @Test
    fun aListedAddressIsConfirmedForTheLoan() {
        val applicant = LendingFormsTestSupport.applicantAt("CURRENT_ADDRESS", "LEAD-AD2", mobile = "9123456780")
        val device = Device().launch(Actions.openAddressIntent(RuntimeEnvironment.getApplication()))
        device.untilText("Address 1")
        device.click("\"Address 1\"")
        device.untilText("Confirm this address")
        device.click("\"Confirm\"")

        device.until { device.activity.javaClass.simpleName == "PelraVexKycMainActivity" }
        assertEquals("KYC", applicant.module)
        assertEquals("400001", LendingFormsTestSupport.forms(applicant).currentAddress!!.get("pincode").asString)
    }
}
