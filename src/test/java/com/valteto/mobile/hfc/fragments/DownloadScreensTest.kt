package com.valteto.mobile.hfc.fragments

import android.content.Intent
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.Phone
import com.valteto.mobile.hfc.testing.Servers
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.HfcAccountsArea
import java.io.File

/** Interest certificate, amortization schedule and borrower copy: the server's PDF saved and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DownloadScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    /** a phone with mounted storage, free space and a PDF viewer, storage not allowed yet */
    @Before fun phone() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Phone.storageAndPdfViewer()
    }

    @After fun forget() = AppState.forgetProcess()

    /** the PDF the viewer was asked to show, as text */
    private fun Device.openedPdf(name: String): String {
        until { outsideIntents.any { it.action == Intent.ACTION_VIEW } }
        val intent = outsideIntents.last { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", intent.type)
        val file = File(intent.data!!.path!!)
        assertEquals(name, file.name)
        return PDDocument.load(file).use { PDFTextStripper().getText(it) }
    }

    @Test
    fun interestCertificateOfAFinancialYear() {
        val device = HomeSession.launch(menu = 7).untilText("Proceed").click("\"Proceed\"")
        val loan = HfcAccountsArea.loan("UC10001", "PR500101")!!
        val fy = com.valteto.mobile.hfc.utils.FinancialYearUtils.getFinancialYearBefore(1)
        val label = "FY ${fy.startYear}-${fy.endYear}"
        device.untilText(label).click("\"$label\"")
        val text = device.openedPdf("PR500101_${label}_ IT_Certificate.pdf")
        val expected = HfcAccountsArea.certificate(loan, fy.startYear!!, false)!!
        assertTrue(text, text.contains("Interest certificate for the financial year ${fy.startYear}-${fy.endYear}"))
        assertTrue(text, text.contains(expected.first { it.startsWith("Interest paid") }))
    }

    @Test
    fun amortizationScheduleOfTheChosenLoan() {
        val device = HomeSession.launch(menu = 8).untilText("PR500101 - Home Loan")
        device.click("\"Download schedule\"").click("\"Proceed\"")
        val text = device.openedPdf("PR500101_Amort_Schedule.pdf")
        val loan = HfcAccountsArea.loan("UC10001", "PR500101")!!
        assertTrue(text, text.contains("Amortization schedule"))
        assertTrue(text, text.contains("Monthly instalment: Rs. ${loan.emi}"))
    }

    @Test
    fun borrowerCopyOfTheGoldLoan() {
        val device = HomeSession.launch(menu = 19).untilText("PR500103 - Gold Loan")
        device.click("btn_downloadschedule").click("\"Proceed\"")
        val text = device.openedPdf("PR500103_Borrow_Copy.pdf")
        assertTrue(text, text.contains("Loan agreement - borrower copy"))
        assertTrue(text, text.contains("Loan account: PR500103, Gold Loan"))
    }

    @Test
    fun borrowerCopyScreenOpensTheSavedCopyInTheViewer() {
        val app = RuntimeEnvironment.getApplication()
        val saved = File(android.os.Environment.getExternalStorageDirectory(), "PR500103_Borrow_Copy.pdf")
        PDDocument().use { doc ->
            val page = org.apache.pdfbox.pdmodel.PDPage().also { doc.addPage(it) }
            org.apache.pdfbox.pdmodel.PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA, 12f)
                it.newLineAtOffset(50f, 700f); it.showText("Borrower copy PR500103"); it.endText()
            }
            doc.save(saved)
        }
        val device = Device().launch(Intent(app, com.valteto.mobile.hfc.activities.TermsAndCondition::class.java)
            .putExtra("from", "DRAWER").putExtra("url", "").putExtra("prospectNo", "PR500103"))
        assertTrue(device.openedPdf("PR500103_Borrow_Copy.pdf").contains("Borrower copy PR500103"))
        assertEquals(android.view.View.INVISIBLE, device.activity.findViewById<android.view.View>(com.valteto.mobile.hfc.R.id.loadingLayout2).visibility)
    }
}
