package `in`.pelravex.bankpennydrop

import android.database.sqlite.SQLiteDatabase
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.JourneyStart
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.dashboard.PelraVexDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelraVexBankPennyDropActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private fun openBankDetails(lead: String, analysing: Boolean = false): Device {
        val device = JourneyStart.open(lead, module = "PENNYDROP", prefs = { applicationAnalysing = analysing }) { Actions.openBankPennyIntent(it) }
        return device.untilText("Acme Bank").click("\"Acme Bank\"")
    }

    @Test
    fun bankPickedFromTheCachedListAndAccountVerifiedByPennyDropLeadToTheNextModule() {
        val device = JourneyStart.open("lead-pd-ok", module = "PENNYDROP") { Actions.openBankPennyIntent(it) }
        device.untilText("Bank of Plenty")
        val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("lending_app.db").path, null, 0)
        db.rawQuery("select count(*) from bank_data", null).use { it.moveToFirst(); assertEquals(4, it.getInt(0)) }
        device.type("edtBankName", "river")
        assertNull(device.findText("Acme Bank"))
        device.click("\"River Bank\"")
        device.type("edtAccountNo", "123456789012").type("edtReAccountNo", "123456789012").type("edtIifc", "ACME0001234")
        device.until { device.find<TextView>("txtBankName").text == "Acme Bank" }
        assertEquals("MG Road", device.find<TextView>("txtBankBranch").text.toString())
        device.find<Chip>("rtSavings").performClick()
        device.click("btnSubmit")
        device.until { device.started.any { it.component?.className == "in.pelravex.lending.loan.PelraVexLoanMainActivity" } }
    }

    @Test
    fun anAccountNumberShorterThanSixDigitsIsFlaggedAndNotSent() {
        val device = openBankDetails("lead-pd-short")
        device.type("edtAccountNo", "12345").type("edtReAccountNo", "12345").type("edtIifc", "ACME0001234")
        device.until { device.find<TextView>("txtBankName").text == "Acme Bank" }
        device.find<Chip>("rtSavings").performClick()
        device.click("btnSubmit")
        assertEquals("Account Number not valid", device.find<EditText>("edtAccountNo").error?.toString())
        assertEquals(0, device.outsideIntents.size)
    }

    @Test
    fun anApplicationUnderAnalysisShowsTheAnalysingScreenWhichLeadsToTheDashboard() {
        val device = openBankDetails("lead-pd-analysing", analysing = true)
        device.untilText("Your application is under review").click("btnDashboard")
        device.until { device.activity is PelraVexDashboardActivity }
    }
}
