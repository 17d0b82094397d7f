package com.valteto.mobile.hfc.activities

import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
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
import stub.server.HfcAuthArea

/**
 * Sign-up from the guest screen: mobile number and date of birth, the OTP sent by SMS, an mPIN set
 * twice, then the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        private val keys = listOf("btn_zero", "btn_one", "btn_two", "btn_three", "btn_four", "btn_five", "btn_six",
            "btn_seven", "btn_eight", "btn_nine")

        fun Device.pin(digits: String): Device = apply { digits.forEach { click(keys[it - '0']) } }

        fun lastOtp(): String = Regex("\\d{6}").find(Servers.server.outbox.last().text)!!.value

        /** from the guest screen to the mPIN screen of a registered customer */
        fun Device.signUpTillMpin(mobile: String = "9876543210", dob: String = "15 Mar, 1990"): Device {
            type("txtMobileNo", mobile).type("txtDob", dob).click("btnGenerateOtp")
            until { activity is VerifyOtpActivity }
            type("txtOtp", lastOtp()).click("btnVerifyOtp")
            return until { activity is EnterPasswordActivity }
        }

        /** a first launch of the app through consent, sign-up and mPIN to the home screen */
        fun signedUp(pin: String = "1357"): Device {
            AppState.prefs.setConsentShown(true)
            val device = Device().launch().settle(2500).signUpTillMpin()
            device.pin(pin).pin(pin)
            return device.until { device.activity is HomeActivity }
        }
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun customerSignsUpSetsMpinAndReachesHome() {
        AppState.prefs.setConsentShown(true)
        val device = Device().launch().settle(2500).signUpTillMpin()
        assertNotNull(device.findText("Set your 4-digit mPIN"))
        device.pin("1357")
        assertNotNull(device.findText("Re-enter your mPIN"))
        device.pin("1357").until { device.activity is HomeActivity }
        assertEquals("Account summary", (device.activity as HomeActivity).toolbar.title)
        assertTrue(AppState.prefs.isUserRegistered)
        assertEquals("UC10001", AppState.prefs.ucid)
        assertEquals("Asha Rao", AppState.prefs.userName)
        assertTrue(HfcAuthArea.sessions.containsValue("UC10001"))
    }

    @Test
    fun signUpSaysWhatWentWrong() {
        AppState.prefs.setConsentShown(true)
        val device = Device().launch().settle(2500)
        // a number the lender does not know
        device.type("txtMobileNo", "9000000001").type("txtDob", "15 Mar, 1990").click("btnGenerateOtp")
        device.untilText("The server is not responding. Please try again later.")
        device.click("\"OK\"")
        // a wrong OTP
        device.find<android.widget.EditText>("txtMobileNo").setText("")
        device.type("txtMobileNo", "9876543210").click("btnGenerateOtp").until { device.activity is VerifyOtpActivity }
        val wrong = if (lastOtp() == "000000") "111111" else "000000"
        device.type("txtOtp", wrong).click("btnVerifyOtp").untilText("Incorrect OTP. Please try again.")
        device.type("txtOtp", lastOtp()).click("btnVerifyOtp").until { device.activity is EnterPasswordActivity }
        // an mPIN of one repeated digit or a sequence, then a second entry that does not match
        device.pin("1111")
        assertNotNull(device.findText("The mPIN must not repeat one digit or be a sequence like 1234."))
        device.click("\"OK\"").pin("1234")
        assertNotNull(device.findText("Choose another mPIN"))
        device.click("\"OK\"").pin("2468").pin("2469")
        assertTrue(device.view("txt_incorrect_pin").isShown)
        assertEquals("EnterPasswordActivity", device.activity.javaClass.simpleName)
    }
}
