package `in`.pelravex.personalfinancemanager.core.ui

import android.app.Application
import android.content.Intent
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.pref.FirstTimePref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun introFetchesTheDataThenHomeShowsAccountsSpendsBudgetTipsAndSyncs() {
        val device = Device().launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        device.untilText("Cafe Mocha", 20000)
        assertNotNull(device.findText("Axis Bank - XX4821"))
        assertNotNull(device.findText("Set budget"))
        assertEquals(1, PfmTesting.state.appOpens.size)
        assertEquals("Axis Bank", runBlocking { AppServices.dao!!.findAccountNumber("AXISBK") })

        // the first-run tips follow one another, then are not shown again
        val tips = mutableListOf<String>()
        while (ShadowDialog.getShownDialogs().any { it.isShowing }) {
            tips += shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()
            device.back()
        }
        assertEquals(listOf("Monthly Spends", "Budget Summary", "Account Spends", "Spend Details"), tips)
        assertTrue(FirstTimePref().isFirstTimeShown())

        // the sync menu fetches the month again
        PfmTesting.addServerSpend("s-sync", "Tea Stall", 99.0)
        shadowOf(device.activity).clickMenuItem(R.id.actionSync)
        device.untilText("Tea Stall")
    }
}
