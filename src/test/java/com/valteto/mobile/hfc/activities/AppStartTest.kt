package com.valteto.mobile.hfc.activities

import android.Manifest
import android.content.pm.PackageManager
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, then consent (first launch), the mPIN screen or the guest screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun firstLaunchShowsConsentThenAgreeLeadsToGuestScreen() {
        val device = Device().launch()
        assertEquals("SplashActivity", device.activity.javaClass.simpleName)
        device.settle(3200)
        assertEquals("ConsentScreenActivity", device.activity.javaClass.simpleName)
        device.click("agreeButton")
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
        assertEquals(PackageManager.PERMISSION_GRANTED, device.activity.checkSelfPermission(Manifest.permission.READ_SMS))
    }

    @Test
    fun laterLaunchOfRegisteredUserAsksForMpin() {
        AppState.prefs.setConsentShown(true)
        AppState.prefs.setPinSet(true)
        val device = Device().launch().settle(2500)
        assertEquals("EnterPasswordActivity", device.activity.javaClass.simpleName)
        assertNotNull(device.findText("Enter your mPIN"))
    }

    @Test
    fun laterLaunchOfNewUserShowsGuestScreen() {
        AppState.prefs.setConsentShown(true)
        val device = Device().launch().settle(2500)
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
        assertNotNull(device.findText("Generate OTP"))
    }
}
