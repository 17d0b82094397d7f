package `in`.pelravex.lending.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.kyc.webhelper.KycWebAppInterface
import `in`.pelravex.lending.preloan.LendingFormsTestSupport
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KycJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }

        /** the device's camera app: writes a photo where the app asked, and answers OK */
        fun Device.takePhoto(color: Int = Color.rgb(200, 180, 160)) {
            val capture = outsideIntents.last()
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
            val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            LendingFormsTestSupport.photo(RuntimeEnvironment.getApplication().contentResolver.openOutputStream(uri)!!, color)
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
            settle(300)
        }

        /** the device's file picker: hands back a document of the app's own files */
        fun Device.pickFile(name: String) {
            val app = RuntimeEnvironment.getApplication()
            val file = File(app.filesDir, "documents/$name").apply { parentFile!!.mkdirs() }
            LendingFormsTestSupport.photo(file.outputStream())
            val uri = FileProvider.getUriForFile(app, app.packageName + ".pelravex.kyc", file)
            shadowOf(activity).receiveResult(outsideIntents.last(), Activity.RESULT_OK, Intent().setData(uri))
            settle(300)
        }
    }

    @After fun endApp() = LendingFormsTestSupport.endApp()

    private val http = OkHttpClient()

    private fun post(url: String, vararg form: Pair<String, String>): String =
        http.newCall(Request.Builder().url(url).post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build())
            .execute().body()!!.string()

    @Test
    fun aSelfieAPanUploadAndAadhaarEkycCompleteTheKyc() {
        val applicant = LendingFormsTestSupport.applicantAt("KYC", "LEAD-KY1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val device = Device().launch(Actions.openKycIntent(app))
        device.untilText("Complete your KYC")

        // the selfie: camera, review, upload
        device.click("clSelfie")
        device.untilText("Take a selfie")
        device.click("btnCapture")
        device.takePhoto()
        device.click("btnChoose")
        device.untilText("Complete your KYC")

        // the PAN card: a file from the phone, uploaded at once
        device.click("\"PAN card\"")
        device.untilText("Upload PAN card")
        device.click("ivUploadFile")
        device.pickFile("pan.jpg")
        device.untilText("Complete your KYC")

        // the address proof: the current address, then Aadhaar eKYC on the lender's web page
        device.click("llAddressProof")
        device.untilText("12 MG Road, Ashok Nagar Near the metro station Bengaluru Karnataka 560001")
        device.click("layoutNext")
        val webView = device.find<WebView>("webView")
        device.until { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(post(page, "aadhaar" to "234567890123").contains("OTP sent to your mobile"))
        val otp = Regex("\\d{6}").find(Servers.server.outbox.last { it.to == "9876543210" }.text)!!.value
        assertTrue(post(page, "otp" to otp).contains("KycAndroid.successEvent(true)"))
        (shadowOf(webView).getJavascriptInterface("KycAndroid") as KycWebAppInterface).successEvent(true)
        device.untilText("Complete your KYC")

        // all uploaded: submit, and the analysis sees the journey move on
        device.until { device.view("btnContinue").isEnabled }
        device.view("btnContinue").performClick()
        LendingFormsTestSupport.startedActivity(device, "in.pelravex.lending.dashboard.PelraVexDashboardActivity")
        assertEquals("WEBVIEW", applicant.module)
        val forms = LendingFormsTestSupport.forms(applicant)
        assertTrue(forms.kycRejected.isEmpty())
        assertEquals(setOf("Photo", "Identity_Proof"), forms.media.values.map { it.type }.toSet())
    }
}
