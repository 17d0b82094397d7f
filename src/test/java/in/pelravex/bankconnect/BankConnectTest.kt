package `in`.pelravex.bankconnect

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.bankconnect.payloads.PelravexOnSuccessPayload
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.webhelper.BankConnectWebCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.BankConnectArea
import com.google.android.material.chip.Chip
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfRenderer::class])
class BankConnectTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val device = Device()
    private lateinit var bankActivity: Activity

    @Before
    fun setUp() = StatementDevice.install(context)

    /** the caller's two steps: configure, then start BankActivity for its result */
    private fun start(from: String = "01/01/2024", to: String = "30/06/2024") {
        PelraVexBankConnect.Builder(context).apiKey("bc-demo-key").linkId("link-0042").fromDate(from).toDate(to).build()
        device.until { runBlocking { BankConnectPref(context).toDateFlow.first() } == to }
        device.launch(Intent(context, Activity::class.java))
        device.activity.startActivityForResult(Intent(device.activity, BankActivity::class.java), 7)
        device.settle(300).untilText("axiom")
        bankActivity = device.activity
    }

    private fun pick(file: java.io.File) {
        assertEquals(Intent.ACTION_GET_CONTENT, device.outsideIntents.last().action)
        device.pick(file)
    }

    /** Submit, then the upload's 1 s start delay (WorkManager reads the wall clock, its timer the device clock) */
    private fun submitted(): Device {
        device.click("btnSubmit")
        Thread.sleep(1100)
        return device.settle(1500)
    }

    private fun entityReturned(): String {
        device.until { bankActivity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bankActivity).resultCode)
        val payload = shadowOf(bankActivity).resultIntent.getParcelableExtra<PelravexOnSuccessPayload>("bundle-extra-success-payload")!!
        assertEquals("link-0042", payload.linkId)
        return payload.entityId
    }

    @Test
    fun uploadedStatementCoveringTheRangeReturnsItsEntity() {
        start()
        device.click("\"bharat\"").untilText("Bharat Cooperative Bank")
        device.click("tvUploadFile").untilText("We need 5 months of statements, starting from Jan 2024.")
        device.click("\"Agree\"")
        pick(StatementDevice.statement("jan-jun.pdf", "01/01/2024", "30/06/2024"))
        device.untilText("jan-jun.pdf")
        device.until { device.find<Button>("btnSubmit").isEnabled }
        submitted().untilText("Statement received", 20000)
        device.settle(2100)
        val entity = BankConnectArea.entities[entityReturned()]!!
        assertEquals(listOf("2024-01", "2024-02", "2024-03", "2024-04", "2024-05", "2024-06"), entity.months)
        assertEquals("bharat", entity.bank)
    }

    @Test
    fun netBankingLoginReturnsItsEntity() {
        start()
        device.click("\"axiom\"")
        val web = device.find<WebView>("netbankingWebView")
        device.until { shadowOf(web).lastLoadedUrl != null }
        // the bank's page: its script posts the login form and hands the answer to the bridge
        val answer = post(shadowOf(web).lastLoadedUrl, "username=asha.k&password=axiom%40123")
        (shadowOf(web).getJavascriptInterface("BankConnectAndroid") as BankConnectWebCallback).onResult(answer)
        val entity = BankConnectArea.entities[entityReturned()]!!
        assertEquals("axiom", entity.bank)
        assertEquals(6, entity.months.size)
    }

    @Test
    fun banksAreFoundByFullNameInPlaceAndOnTheSearchScreen() {
        start()
        device.type("bankSearchEditText", "national")
        device.untilText("frontier")
        assertEquals(null, device.findText("axiom"))
        device.click("bc_cl_bank_search_view_container")
        device.type("bankSearchEditText", "coastal").untilText("Coastal Savings Bank")
        assertEquals(null, device.findText("Axiom Bank"))
        device.click("\"Coastal Savings Bank\"")
        device.until { shadowOf(device.find<WebView>("netbankingWebView")).lastLoadedUrl != null }
    }

    @Test
    fun lockedStatementWaitsForItsPasswordAndAWrongOneIsRefused() {
        start()
        device.click("\"bharat\"").click("tvUploadFile").click("\"Agree\"")
        pick(StatementDevice.statement("locked.pdf", "01/01/2024", "30/06/2024", password = "s3cret!"))
        device.untilText("locked.pdf").settle(300)
        val submit = device.find<Button>("btnSubmit")
        assertFalse(submit.isEnabled)
        device.type("edtPassword", "no")
        assertFalse(submit.isEnabled)
        device.type("edtPassword", "nope")
        assertTrue(submit.isEnabled)
        submitted().untilText("Incorrect PDF password", 20000)
        device.type("edtPassword", "s3cret!")
        submitted().untilText("Statement received", 20000)
    }

    @Test
    fun statementMissingMonthsShowsWhichAreMissing() {
        start()
        device.click("\"bharat\"").click("tvUploadFile").click("\"Agree\"")
        pick(StatementDevice.statement("mar-jun.pdf", "01/03/2024", "30/06/2024"))
        device.until { device.find<Button>("btnSubmit").isEnabled }
        submitted().untilText("4 of 5 months uploaded. Upload the missing months.", 20000)
        assertFalse((device.findText("Feb 2024") as Chip).isChecked)
        assertTrue((device.findText("Mar 2024") as Chip).isChecked)
        assertFalse(device.find<Button>("btnSubmit").isEnabled)
        assertNotNull(device.findText("Choose the statement PDF"))
        assertFalse(bankActivity.isFinishing)
    }

    @Test
    fun fileNamedLikeAPdfThatIsNotOneShowsItCouldNotBeOpened() {
        start()
        device.click("\"bharat\"").click("tvUploadFile").click("\"Agree\"")
        pick(java.io.File(StatementDevice.dir, "notes.pdf").apply { writeText("shopping list: rice, dal") })
        device.untilText("The file could not be opened", 20000)
        assertFalse(bankActivity.isFinishing)
    }

    @Test
    fun builderRefusesShortLinkIdsBlankKeysAndDatesFromTodayOn() {
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        fun date(days: Int) = day.format(Calendar.getInstance().apply { add(Calendar.DATE, days) }.time)
        fun build(block: PelraVexBankConnect.Builder.() -> Unit) =
            PelraVexBankConnect.Builder(context).apiKey("bc-demo-key").linkId("link-0042").apply(block).build()
        for (bad in listOf<PelraVexBankConnect.Builder.() -> Unit>(
            { linkId("link-42") }, { linkId("  link-42   ") }, { apiKey(" ") },
            { toDate(date(0)) }, { fromDate(date(1)) }, { toDate(date(30)) })) {
            assertThrows(RuntimeException::class.java) { build(bad) }
        }
        val defaults = build { linkId("link-004") }
        assertEquals(date(-1), defaults.toDate)
        assertEquals(day.format(Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time), defaults.fromDate)
        assertEquals(date(-1), build { fromDate(date(-1)); toDate(date(-1)) }.toDate)
    }

    private fun post(url: String, form: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }
}
