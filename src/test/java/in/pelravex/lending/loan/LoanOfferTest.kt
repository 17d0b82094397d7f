package `in`.pelravex.lending.loan

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.loan.location.LoanLocationService
import `in`.pelravex.lending.loan.work.PelraVexImageUploaderWork
import `in`.pelravex.lending.preloan.LendingFormsTestSupport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanOfferTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun endApp() = LendingFormsTestSupport.endApp()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w360dp-h320dp-xxhdpi")
    fun theOfferIsShownAndAcceptedThenAutoPayIsDue() {
        val applicant = LendingFormsTestSupport.applicantAt("LOAN_OFFER", "LEAD-LO1", amount = 120000.0, months = 24)
        val device = Device().launch(Actions.openLoanIntent(app))
        device.untilText("Acme Credit")
        listOf("Loan Offer", 120000.0.toAmountString(), "Interest: 1.5% per month", "Tenure: 24 months",
            "- " + 2400f.toAmountString(), "- " + 432.0.toAmountString(), 117168.toAmountString())
            .forEach { device.untilText(it, 1000) }

        device.click("lblShowMore")
        device.untilText("Installment 24")
        // the page is long: scrolling down (short of the end) offers the button that goes to the bottom
        val scroll = device.find<NestedScrollView>("scrollView")
        assertTrue(scroll.getChildAt(0).height - scroll.height > 1100)
        scroll.scrollTo(0, 1100)
        device.settle(500)
        val fab = device.activity.findViewById<FloatingActionButton>(LoanIds.fab)
        assertEquals(View.VISIBLE, fab.visibility)
        device.click("fab")
        device.settle(1000)
        assertTrue(scroll.scrollY > 1100)

        device.view("attachButton").performClick()
        LendingFormsTestSupport.startedActivity(device, "in.pelravex.lending.enach.NachActivity")
        assertEquals("ENACH", applicant.module)
        assertEquals("OF-LA-LEAD-LO1-24", LendingFormsTestSupport.forms(applicant).acceptedOffer)
    }

    @Test
    fun whileTheOfferIsOpenTheUsersLocationIsSent() {
        val applicant = LendingFormsTestSupport.applicantAt("LOAN_OFFER", "LEAD-LO2")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Device().launch(Actions.openLoanIntent(app))
        val started = shadowOf(app).nextStartedService
        assertEquals(LoanLocationService::class.java.name, started.component!!.className)

        Robolectric.buildService(LoanLocationService::class.java, started).create().startCommand(0, 1)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9716; longitude = 77.5946; altitude = 920.0; accuracy = 12f
        })
        device.until { LendingFormsTestSupport.forms(applicant).locations.isNotEmpty() }
        val sent = LendingFormsTestSupport.forms(applicant).locations.single()
        assertEquals(listOf("12.9716", "77.5946", "920.0", "12.0"), listOf("lat", "lon", "height", "accuracy").map { sent.get(it).asString })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theUploadWorkerHandsOnTheMediaIdTheServerGave() {
        val applicant = LendingFormsTestSupport.applicantAt("LOAN_OFFER", "LEAD-LO3")
        val file = File(app.filesDir, "signed.jpg").also { LendingFormsTestSupport.photo(it.outputStream()) }
        val request = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
            .setInputData(Data.Builder().putString("type", "Signed_Form").putString("path", file.path)
                .putString("documentId", "form").putInt("direction", 0).build())
            .build()
        WorkManager.getInstance(app).enqueue(request)
        val device = Device()
        device.until { WorkManager.getInstance(app).getWorkInfoById(request.id).get().state.isFinished }
        val info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val media = LendingFormsTestSupport.forms(applicant).media
        assertTrue(info.outputData.getString("mediaId") in media.keys)
        assertEquals("Signed_Form", media[info.outputData.getString("mediaId")]!!.type)
    }
}
