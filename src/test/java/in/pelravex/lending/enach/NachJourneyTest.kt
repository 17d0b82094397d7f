package `in`.pelravex.lending.enach

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.LendingJourney
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.enach.webhelper.WebAppInterface
import `in`.pelravex.lending.onboarding.receiver.PelraVexOtpReceiver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingSignArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NachJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun autoPayOnTheMandatePageRegistersTheMandate() {
        val a = LendingJourney.at("ENACH", "LEAD-EN1", "9876543210")
        val device = Device().launch(Actions.openENachIntent(app))
        device.untilText("MG Road")
        device.click("btnAutoEmiPayment")
        val webView = device.find<WebView>("webView")
        device.until { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        // the applicant authorises in the page, which then tells the app through its bridge
        val answer = OkHttpClient().newCall(Request.Builder().url("$page/authorise")
            .post(FormBody.Builder().add("account", "9012").build()).build()).execute()
        assertEquals(200, answer.code())
        assertEquals("emandate", LendingSignArea.mandates[a.token]!!.registered)
        assertEquals("ESIGN", a.module)
        (shadowOf(webView).getJavascriptInterface("NachAndroid") as WebAppInterface).successEvent(true)
        device.until { device.activities.none { it is NachActivity } }
    }

    @Test
    fun neoBankMandateOtpIsReadFromTheSmsAndAWrongOneRefused() {
        val a = LendingJourney.at("ENACH", "LEAD-EN2", "9123456780")
        val device = Device().launch(Actions.openENachIntent(app))
        device.untilText("River Bank")
        assertTrue(device.findText("Branch") == null && device.findText("Fort") == null)
        device.click("btnAutoEmiPayment")
        device.untilText("Enter the OTP your bank sent")
        val otp = LendingJourney.lastOtp("9123456780")
        val wrong = "%06d".format((otp.toInt() + 1) % 1_000_000)
        wrong.forEachIndexed { i, c -> device.type("otp${i + 1}", c.toString()) }
        device.click("btnVerify")
        device.until { device.toast() == "Invalid OTP" }
        assertEquals("ENACH", a.module)
        // the SMS reaches the app through the SMS retriever
        val sms = Servers.server.outbox.last { it.to == "9123456780" }.text
        PelraVexOtpReceiver().onReceive(app, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        device.settle(300)
        device.click("btnVerify")
        device.untilText("Your auto-pay is set up")
        assertEquals("neo", LendingSignArea.mandates[a.token]!!.registered)
        val activity: Activity = device.activity
        device.click("btnPay")
        device.until { activity.isFinishing }
        assertTrue(LendingJourney.opened(device, "PelraVexSignActivity"))
        assertEquals("ESIGN", a.module)
    }

    @Test
    fun signedMandateFormIsEmailedPhotographedAndSubmitted() {
        val a = LendingJourney.at("ENACH", "LEAD-EN3", "9876543210")
        LendingJourney.online()
        val device = Device().launch(Actions.openENachIntent(app))
        device.untilText("MG Road")
        device.click("tvRepayManually")
        device.click("bottomSheetCloseButton")
        device.untilText("Sign the mandate form")
        device.click("btnEmailMe")
        device.until { device.find<android.widget.EditText>("edtEmail").text.toString() == "asha@example.com" }
        device.click("btnSend")
        device.until { device.toast() == "We have e-mailed the mandate form to asha@example.com" }
        device.click("btnDownload")
        device.until { device.outsideIntents.any { it.dataString?.endsWith("/mandate-forms/LOAN-LEAD-EN3.pdf") == true } }
        device.find<androidx.recyclerview.widget.RecyclerView>("rvSteps").scrollToPosition(2)
        device.settle(100)
        device.click("\"Upload signed form\"")
        device.click("btnCapture")
        device.untilText("Check the photo of your form")
        device.click("submitButton")
        device.until(20000) { LendingSignArea.mandates[a.token]?.registered == "physical" }
        device.untilText("Next: Agreement")
        assertEquals("ESIGN", a.module)
    }
}
