package com.valteto.mobile.hfc.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.HomeSession.home
import com.valteto.mobile.hfc.testing.HomeSession.openDrawer
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.Before
import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.HfcAccountsArea
import stub.server.HfcAuthArea
import java.io.File

/** The customer profile, opened from the drawer's header, and its edits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CustomerProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    private val customers = HfcAuthArea.customers.toMap()

    /** a phone whose user has not allowed the camera and storage yet */
    @Before fun phone() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** the server's profiles and customers as seeded */
    @After fun forget() {
        AppState.forgetProcess()
        HfcAccountsArea.reset()
        HfcAuthArea.customers.putAll(customers)
    }

    /** the code of the last OTP the servers sent to [to] */
    private fun otpSentTo(to: String): String =
        Regex("\\d{6}").find(Servers.server.outbox.last { it.to == to }.text)!!.value

    private fun profile(ucid: String): Device {
        return HomeSession.launch(ucid).openDrawer().click("\"${HfcAuthArea.customers.getValue(ucid).name}\"")
    }

    @Test
    fun headerOpensTheProfileAndTheEmailAndMobileChangeByOtp() {
        val device = profile("UC10001").untilText("asha.rao@example.com")
        assertTrue(device.home.supportFragmentManager.findFragmentByTag("HomeActivity") is CustomerProfileFragment)
        listOf("Asha Rao", "9876543210", "ABCPR1234K", "Bank: Coastal Bank", "IFSC: CSTL0001234", "Account number: 001234567890")
            .forEach { assertNotNull(it, device.findText(it)) }

        device.click("email_edit").find<android.widget.EditText>("email_edit").setText("")
        device.type("email_edit", "asha.r@example.org").type("confirm_email_edit", "asha.r@example.org").click("submit_button")
        device.untilText("Verify OTP").type("otp_input", otpSentTo("asha.r@example.org")).click("submit_button")
        device.untilText("asha.r@example.org")

        device.click("mobile_edit").type("new_mobile_edit", "9000011111").click("submit_button")
        device.untilText("Verify OTP").type("otp_input", otpSentTo("9876543210")).click("submit_button")
        device.untilText("9000011111")
        assertEquals("9000011111", HfcAuthArea.customers.getValue("UC10001").mobile)
    }

    @Test
    fun cancellingTheEditWhileTheOtpIsAskedForKeepsTheProfile() {
        val device = profile("UC10001").untilText("asha.rao@example.com")
        device.click("email_edit").find<android.widget.EditText>("email_edit").setText("")
        device.type("email_edit", "asha.r@example.org").type("confirm_email_edit", "asha.r@example.org")
        // the OTP is asked for and the dialog cancelled before the server answers (its cancel,
        // as a tap on it once the submit tap's debounce has passed)
        val sent = Servers.server.outbox.size
        val dialog = device.home.supportFragmentManager.findFragmentByTag("HomeActivity")!!
            .childFragmentManager.findFragmentByTag("ProfileDetailsEditFragment") as ProfileDetailsEditFragment
        device.find<android.view.View>("submit_button").performClick()
        dialog.onCancel()
        device.until { Servers.server.outbox.size > sent }.settle(1000)
        assertNotNull(device.findText("asha.rao@example.com"))
        assertEquals(null, device.findText("Verify OTP"))
    }

    @Test
    fun bankAccountByOtpPanThroughTheRegistryAndAadhaarByOtp() {
        val device = profile("UC10002").untilText("Vikram Shah")

        device.click("bank_edit").type("edit_acc_number", "555000111222").type("edit_bank_select", "Harbour Bank")
            .type("edit_bank_ifsc", "HRBR0000456").click("submit_button")
        device.untilText("Verify OTP").type("otp_input", otpSentTo("9123456780")).click("submit_button")
        device.untilText("Account number: 555000111222")

        device.click("pan_edit").type("pan_edit", "BXVPS5678L").click("submit_button")
        device.untilText("Verify OTP")
        assertEquals("Vikram Shah", device.find<android.widget.EditText>("name_on_pan_edit").text.toString())
        device.click("submit_button").untilText("BXVPS5678L")

        device.click("aadhaar_edit").type("edit_aadhaar", "345678901234").click("btn_submit")
        device.untilText("Resend OTP").type("edit_otp", otpSentTo("9123456780")).click("btn_submit")
        device.untilText("345678901234")
        assertEquals("Y", HfcAccountsArea.profiles.getValue("UC10002").verified.let { if ("AADHAR" in it) "Y" else "N" })
    }

    @Test
    fun profilePhotoFromThePicker() {
        val device = profile("UC10001").untilText("asha.rao@example.com")
        device.click("profile_image_edit").click("\"Proceed\"")
        device.click("profile_image_edit")
        val item = device.findText("Choose a file")!!
        (item.parent as android.widget.ListView).performItemClick(item, 1, 1)
        device.settle(300)
        val picker = device.outsideIntents.last()
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        val photo = File(device.home.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(device.home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        device.settle(300)
        assertEquals(photo.absolutePath, AppState.prefs.stringSetting5)
    }
}
