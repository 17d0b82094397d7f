package `in`.pelravex.personalfinancemanager.core.ui.report

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.navigation.Navigation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.upload.ImageUploadWork
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1800dp")
class ReportsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    /** the device's SMS inbox: two bank messages and one from a person (no service centre) */
    class SmsInbox : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("address", "body", "date", "service_center")).apply {
                addRow(arrayOf("AD-AXISBK", "Rs 1,200 spent on your card at Fresh Farm", 1_765_000_000_000L, "+919800000001"))
                addRow(arrayOf("+919812345678", "See you at 6", 1_765_000_100_000L, null))
                addRow(arrayOf("VM-HDFCBK", "INR 300 debited for Parking", 1_765_000_200_000L, "+919800000002"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun incorrectDataIsReportedWithItsScreenshotsThenThanked() {
        val shots = listOf("content://media/external/images/media/11", "content://media/external/images/media/12")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        shots.forEachIndexed { i, shot -> resolver.registerInputStreamSupplier(Uri.parse(shot)) { ByteArrayInputStream("screenshot $i".toByteArray()) } }

        val device = PfmTesting.openHome()
        device.click("accountViewAllButton").untilText("Credit-card (1)").click("btnAdd").untilText("Submit")
        device.click("attachScreenshotImageView")
        val pick = device.outsideIntents.last { it.action == Intent.ACTION_OPEN_DOCUMENT }
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.parse(shots[0])).apply { addItem(ClipData.Item(Uri.parse(shots[1]))) }
        }
        shadowOf(device.activity).receiveResult(pick, Activity.RESULT_OK, picked)
        device.settle(300).click("btn_submit").untilText("Thank you for the report")

        val report = PfmTesting.state.feedback.single()
        assertEquals("accs_bank_missing", report["err_code"].asString)
        // both screenshots reach their own upload URL, each with its own bytes
        device.until(20000) { PfmTesting.state.uploads.size == 2 }
        assertEquals(setOf("screenshot 0", "screenshot 1"), PfmTesting.state.uploads.values.map { String(it) }.toSet())
        assertEquals(report["request_id"].asString, PfmTesting.state.faulty.single()["request_id"].asString)

        // the thanks dialog closes by itself
        device.settle(1500)
        assertEquals(null, device.findText("Thank you for the report"))
    }

    @Test
    fun screenshotUploadThatTheServerRefusesIsRetriedAndDeliveredLater() {
        val shot = "content://media/external/images/media/31"
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(Uri.parse(shot)) { ByteArrayInputStream("screenshot 31".toByteArray()) }
        val device = PfmTesting.openHome()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun uploads() = work.getWorkInfosForUniqueWork("pfm-work-name-image-upload").get()
        val earlier = uploads().map { it.id }
        // the URL that the server hands out for the screenshot refuses the first upload
        PfmTesting.state.uploads["refused-0"] = ByteArray(0)
        try {
            ImageUploadWork.enqueue("refused", linkedSetOf(shot))
            fun upload() = uploads().single { it.id !in earlier }
            device.until(20000) { upload().let { it.runAttemptCount == 1 && it.state != WorkInfo.State.RUNNING } }
            assertEquals(WorkInfo.State.ENQUEUED, upload().state)
            // the retry after WorkManager's 10 s back-off delivers it
            PfmTesting.state.uploads.remove("refused-0")
            Thread.sleep(10_000)
            device.settle(11_000).until(20000) { upload().state == WorkInfo.State.SUCCEEDED }
            assertEquals("screenshot 31", String(PfmTesting.state.uploads["refused-0"]!!))
        } finally {
            // the server is shared by the class's tests
            PfmTesting.state.uploads.remove("refused-0")
            PfmTesting.state.faulty.removeIf { it["request_id"].asString == "refused" }
        }
    }

    @Test
    fun missingTransactionsAreChosenFromTheInboxAndReported() {
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS)
        val device = PfmTesting.openHome()
        Navigation.findNavController(device.activity, R.id.navHost).navigate(R.id.reportFragment)
        device.settle(300).click("cvTransactions").untilText("VM-HDFCBK")
        assertEquals(null, device.findText("See you at 6"))

        device.click("\"INR 300 debited for Parking\"").click("sendFab").untilText("Thank you for the report")
        val sent = PfmTesting.state.missing.single()["messages"].asJsonArray.single().asJsonObject
        assertEquals("VM-HDFCBK", sent["senderaddress"].asString)
        assertEquals("INR 300 debited for Parking", sent["smsbody"].asString)
    }
}
