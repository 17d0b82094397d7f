package com.valteto.mobile.hfc.activities

import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.fragments.AccountStatementFragment
import com.valteto.mobile.hfc.fragments.AccountSummaryFragment
import com.valteto.mobile.hfc.fragments.AmortizationFragment
import com.valteto.mobile.hfc.fragments.InterestCertificatesFragment
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.HomeSession.home
import com.valteto.mobile.hfc.testing.HomeSession.openDrawer
import com.valteto.mobile.hfc.testing.HomeSession.title
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen: its drawer's menus, the toolbar title, back, and the deep-link names. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun drawerOpensTheStatementTitleFollowsAndBackAsksBeforeLeaving() {
        val device = HomeSession.launch()
        assertTrue(device.home.supportFragmentManager.findFragmentByTag("HomeActivity") is AccountSummaryFragment)
        assertEquals("Account summary", device.title)

        device.openDrawer().click("\"Accounts\"").click("\"Account statement\"").settle(500)
        assertTrue(device.home.supportFragmentManager.findFragmentByTag("HomeActivity") is AccountStatementFragment)
        assertEquals("Account statement", device.title)

        val home = device.home
        device.back()
        assertNotNull(device.findText("Do you want to close the app?"))
        device.click("\"Yes\"")
        assertTrue(home.isFinishing)
    }

    @Test
    fun deepLinkNamesOpenTheirScreens() {
        val device = HomeSession.launch()
        device.home.navigateToScreen("amort_schedule")
        device.settle(500)
        assertTrue(device.home.supportFragmentManager.findFragmentByTag("HomeActivity") is AmortizationFragment)
        assertEquals("Amortization schedule", device.title)

        device.home.navigateToScreen("it_certificate")
        device.settle(500)
        assertTrue(device.home.supportFragmentManager.findFragmentByTag("HomeActivity") is InterestCertificatesFragment)
        device.home.navigateToScreen("account_statement")
        device.settle(500)
        assertEquals("Account statement", device.title)
    }
}
