package `in`.pelravex.personalfinancemanager.core.ui.spend

import android.app.Application
import `in`.pelravex.personalfinancemanager.PfmTesting
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.google.android.material.chip.Chip
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchRepository
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h2400dp")
class SpendsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    private fun serverSpend(id: String) = PfmTesting.state.users.values.single().spends.single { it["transaction_hash"].asString == id }

    @Test
    fun selectedSpendsByDateAreRecategorized() {
        val device = PfmTesting.openHome()
        device.click("latestTransactionViewAllButton").untilText("Metro Rail")
        PfmTesting.longPress(device, "QuickMart")
        PfmTesting.longPress(device, "Metro Rail")
        device.click("addSpendFab").untilText("Travel").click("\"Travel\"")
        device.until { serverSpend("s-06")["category"].asString == "Travel" }
        assertEquals("Travel", serverSpend("s-04")["category"].asString)
        device.until { runBlocking { AppServices.settingsDao!!.getSpendById("s-04") }?.category == "Travel" }
    }

    @Test
    fun manualSpendIsCreatedOnTheServerAndListed() {
        val device = PfmTesting.openHome()
        device.click("latestTransactionViewAllButton").untilText("Metro Rail").settle(1000).click("addSpendFab")
        device.type("amountTextEditText", "640")
        device.find<Chip>("debitChip").performClick()
        device.click("\"Axis Bank XX4821\"")
        device.click("dateTextEditText")
        device.click("confirm_button")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        device.settle(300).type("merchantTextEditText", "Corner Bakery").click("\"Food\"").click("saveBtn")
        // back on the list, from the database, once the server took it
        device.untilText("₹640")
        val created = PfmTesting.state.users.values.single().spends.single { it["merchant"].asString == "Corner Bakery" }
        assertEquals(640.0, created["amount"].asDouble, 0.0)
        assertEquals("acc-axis", created["account_hash"].asString)
        assertEquals("debit", created["type"].asString)
        assertEquals("Food", created["category"].asString)
    }

    @Test
    fun spendUpdateThatTheServerRefusesIsReportedAndNotAppliedLocally() {
        PfmTesting.openHome()
        // the server no longer knows the spend that the phone shows
        PfmTesting.state.users.values.single().spends.removeIf { it["transaction_hash"].asString == "s-01" }
        val result = runBlocking { TransactionFetchRepository.updateManualSpend("s-01", false) }
        // what the database was asked to do by now is done
        AppServices.utils.getDiskIO().let { io -> CountDownLatch(1).also { io.execute(it::countDown) }.await(5, TimeUnit.SECONDS) }
        assertEquals(true, runBlocking { AppServices.settingsDao!!.getSpendById("s-01") }?.consider)
        assertEquals(Status2.ERROR, (result as Resource<*>).status)
    }

    @Test
    fun spendRowOpensItsDetail() {
        val device = PfmTesting.openHome()
        device.click("\"Trendz Store\"").untilText("₹2,399")
        assertNotNull(device.findText("Shopping"))
        assertNotNull(device.findText("XX7710"))
    }
}
