package `in`.pelravex.lending.kyc

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.kyc.KycJourneyTest.Companion.takePhoto
import `in`.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicKycViewModel
import `in`.pelravex.lending.preloan.LendingFormsTestSupport
import kotlinx.coroutines.runBlocking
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
class KycRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun endApp() = LendingFormsTestSupport.endApp()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return value!!
    }

    @Test
    fun aFirstSubmissionGoesToSubmitAndACorrectionToResubmit() {
        val applicant = LendingFormsTestSupport.applicantAt("KYC", "LEAD-KR1")
        val pref = CoreApp.getCoreComponent().lendingSharedPreferences()
        val first = DynamicKycViewModel().submitKycDocuments().await()
        assertEquals("Some documents need another look", (first as DataResult.Success).data.msg)
        assertEquals("The document is missing", LendingFormsTestSupport.forms(applicant).kycRejected["Photo"])

        pref.reUploadKyc = true
        val again = DynamicKycViewModel().submitKycDocuments().await()
        assertTrue(again is DataResult.Success)
    }

    @Test
    fun bothSidesOfTheAadhaarCardAreCapturedAndStoredAsFrontAndBack() {
        val applicant = LendingFormsTestSupport.applicantAt("KYC", "LEAD-KR2")
        val device = Device().launch(Actions.openKycIntent(app))
        device.untilText("Complete your KYC")
        device.click("llAddressProof")
        device.click("txtViewDocuments")
        device.click("\"Aadhaar card\"")
        device.untilText("Upload Aadhaar card")
        for ((side, color) in listOf("layoutFront" to Color.RED, "layoutBack" to Color.BLUE)) {
            device.click(side)
            device.click("btnCapture")
            device.takePhoto(color)
            device.click("btnChoose")
            device.untilText("Upload Aadhaar card")
        }
        device.click("btnSubmit")
        device.untilText("Complete your KYC")

        val media = LendingFormsTestSupport.forms(applicant).media.values.filter { it.type == "Address_Proof" }
        assertEquals(2, media.size)
        val stored = runBlocking {
            Room.databaseBuilder(app, AppDb::class.java, "lending_app.db").build().dynamicKycDao().getDynamicKycMedia("aadhaar")!!
        }
        fun colorOf(id: String?) = media.single { it.id == id }.bytes.let { BitmapFactory.decodeByteArray(it, 0, it.size).getPixel(10, 10) }
        assertTrue(Color.red(colorOf(stored.frontMediaID)) > 200 && Color.blue(colorOf(stored.frontMediaID)) < 50)
        assertTrue(Color.blue(colorOf(stored.backMediaID)) > 200 && Color.red(colorOf(stored.backMediaID)) < 50)
        assertEquals("Address_Proof", stored.documentType)
    }

    @Test
    fun aRejectedKycCanBeSentForManualReview() {
        val applicant = LendingFormsTestSupport.applicantAt("KYC", "LEAD-KR3")
        LendingFormsTestSupport.forms(applicant).apply { kycSubmitted = true; kycRejected["Photo"] = "The selfie must be a photo" }
        val device = Device().launch(Actions.openKycIntent(app))
        device.untilText("Having trouble? Ask for a manual review")
        device.click("btnManualUploadReview")
        device.click("submitButton")
        device.untilText("Go to dashboard")
        assertTrue(LendingFormsTestSupport.forms(applicant).manualReview)
        assertTrue(CoreApp.getCoreComponent().lendingSharedPreferences().userKycProcessing)
    }

    @Test
    fun theCurrentAddressIsChangedFromTheAddressProof() {
        val applicant = LendingFormsTestSupport.applicantAt("KYC", "LEAD-KR4")
        val device = Device().launch(Actions.openKycIntent(app))
        device.untilText("Complete your KYC")
        device.click("llAddressProof")
        device.untilText("12 MG Road, Ashok Nagar Near the metro station Bengaluru Karnataka 560001")
        device.click("ivAddressAction")
        device.until { device.find<EditText>("edtAddress1").text.toString() == "12 MG Road, Ashok Nagar" }
        device.find<EditText>("edtPinCode").setText("")
        device.type("edtPinCode", "411001")
        device.until { device.find<EditText>("edtCity").text.toString() == "Pune" }
        device.view("rtOwned").performClick()
        device.click("btnSubmit")
        device.untilText("12 MG Road, Ashok Nagar Near the metro station Pune Maharashtra 411001")
        assertEquals("411001", LendingFormsTestSupport.forms(applicant).currentAddress!!.get("pincode").asString)
    }
}
