package com.valteto.mobile.hfc.activities

import android.os.Looper
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.fragments.PaymentHistoryFragment
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.pin
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signedUp
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A registered customer: sign-in by mPIN, the lock, forgot mPIN, re-login and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MpinSignInTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    /** the drawer, opened as a swipe does (Robolectric draws no animation frames) */
    private fun Device.openDrawer(): Device {
        activity.findViewById<DrawerLayout>(R.id.drawer_lay).openDrawer(GravityCompat.START, false)
        return settle(100)
    }

    /** the app opened again by a customer who signed up before */
    private fun laterLaunch(): Device {
        signedUp("1357")
        val device = Device().launch().settle(2500)
        assertEquals("EnterPasswordActivity", device.activity.javaClass.simpleName)
        return device
    }

    @Test
    fun mpinSignsInToHome() {
        val device = laterLaunch()
        assertNotNull(device.findText("Enter your mPIN"))
        device.pin("1357").until { device.activity is HomeActivity }
        assertEquals("Asha Rao", (device.activity as HomeActivity).getUserName())
    }

    @Test
    fun threeWrongMpinsLockTheKeypadForTwoMinutes() {
        val device = laterLaunch()
        device.pin("2468").pin("2468")
        assertTrue(device.find<Button>("btn_one").isEnabled)
        device.pin("2468")
        assertNotNull(device.findText("Too many wrong attempts. Try again in 2 minutes."))
        assertFalse(device.find<Button>("btn_one").isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(device.find<Button>("btn_one").isEnabled)
        device.pin("1357").until { device.activity is HomeActivity }
    }

    @Test
    fun forgotMpinLeadsToSignUpAgain() {
        val device = laterLaunch()
        device.click("txt_forgot_mpin")
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
        assertFalse(AppState.prefs.isUserRegistered)
    }

    @Test
    fun returningFromBackgroundAsksForMpinAndGoesOn() {
        val device = signedUp("1357")
        (device.activity as HomeActivity).navigateToMenu(6, null)
        device.leaveAndReturn()
        assertEquals("EnterPasswordActivity", device.activity.javaClass.simpleName)
        device.pin("1357").until { device.activity is HomeActivity }
        assertTrue(BaseActivity.getCurrentFragment() is PaymentHistoryFragment)
    }

    @Test
    fun logoutOptionsReloginOrForgetTheUser() {
        val device = signedUp("1357")
        device.openDrawer().click("\"Logout\"").click("\"Re-login\"")
        assertEquals("EnterPasswordActivity", device.activity.javaClass.simpleName)
        device.pin("1357").until { device.activity is HomeActivity }
        device.openDrawer().click("\"Logout\"").click("yt_logout_msl")
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
        assertFalse(AppState.prefs.isUserRegistered)
        assertEquals("", AppState.prefs.ucid)
    }
}
