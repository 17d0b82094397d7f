package com.valteto.mobile.hfc.activities

import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.ForceUpdateArea
import java.time.LocalDate

/**
 * The update check of a later launch: the force-update server's answer for this version is kept,
 * and on the next launch it decides between no dialog, a reminder that can be put off, and a
 * forced update that lets the user go no further.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() {
        AppState.forgetProcess()
        ForceUpdateArea.put("android", "1.0.0", 1, null)
    }

    /** a later launch that fetches the answer, then the launch that acts on it */
    private fun launchTwice(): Device {
        AppState.prefs.setConsentShown(true)
        val first = Device().launch()
        val cache = first.activity.getSharedPreferences("sdk_prefrences", 0)
        first.until { !cache.getString("api_response", "").isNullOrEmpty() }.settle(2500)
        return Device().launch().settle(2500)
    }

    @Test
    fun currentVersionGoesOnWithoutDialog() {
        val device = launchTwice()
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
    }

    @Test
    fun versionToUpdateWithinDaysIsRemindedAndCanGoOn() {
        ForceUpdateArea.put("android", "1.0.0", 2, LocalDate.now().plusDays(5))
        val device = launchTwice()
        assertEquals("SplashActivity", device.activity.javaClass.simpleName)
        assertNotNull(device.findText("5 day(s) to update. New, improved version now available."))
        device.click("\"Cancel\"").settle(2500)
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
    }

    @Test
    fun versionPastItsDeadlineMustBeUpdated() {
        ForceUpdateArea.put("android", "1.0.0", 2, LocalDate.now().minusDays(1))
        val device = launchTwice()
        assertNotNull(device.findText("Update Now"))
        assertNull(device.findText("Cancel"))
        device.settle(3000)
        assertEquals("SplashActivity", device.activity.javaClass.simpleName)
    }
}
