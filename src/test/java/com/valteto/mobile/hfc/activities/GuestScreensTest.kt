package com.valteto.mobile.hfc.activities

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.GridView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HfcContentArea
import stub.server.ZohoArea

/** The guest screen's grid: the EMI calculator, contact and write to us, the branch locator; the terms page. */
@RunWith(RobolectricTestRunner::class)
class GuestScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        /** the guest screen of a later launch */
        fun guestScreen(): Device {
            AppState.prefs.setConsentShown(true)
            val device = Device().launch().settle(2500)
            assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
            return device
        }

        /** taps the guest grid's entry labelled [label] */
        fun Device.grid(label: String): Device {
            val grid = find<GridView>("layoutGridView")
            val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == label }
            grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())
            return settle(300)
        }

        fun Device.text(id: String): String = find<TextView>(id).text.toString()

        /** moves a slider as a drag that ends at [progress] */
        fun Device.slide(id: String, progress: Int): Device {
            val bar = find<SeekBar>(id)
            val listener = shadowOf(bar).onSeekBarChangeListener
            listener.onStartTrackingTouch(bar)
            bar.progress = progress
            listener.onStopTrackingTouch(bar)
            return settle(100)
        }
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun calculatorShowsTheEmiAndItsScheduleAsTheSlidersMove() {
        val device = guestScreen().grid("Calculators")
        assertTrue(device.activity is CalculatorsActivity)
        assertEquals("EMI calculator", (device.activity as CalculatorsActivity).toolbar.title)
        // 2,00,000 at 10% a year for 5 years
        assertEquals("₹ 4,249.00", device.text("txt_display_emi_amount"))
        device.slide("slider_loan_tenure", 10)
        assertEquals("10 Year(s)", device.text("txt_seekbar_loan_tenure"))
        assertEquals("₹ 2,643.00", device.text("txt_display_emi_amount"))
        device.slide("slider_loan_amount", 10).slide("slider_interest_rate", 18)
        assertEquals("₹ 6,334.00", device.text("txt_display_emi_amount"))
        // the schedule: every instalment's principal and interest fall in a year's bar
        val bars = device.find<CombinedChart>("chart_emi").getData()!!.barData!!.dataSets[0].entries
        val principal = bars.sumOf { (it as BarEntry).yVals[0].toDouble() }
        val interest = bars.sumOf { (it as BarEntry).yVals[1].toDouble() }
        assertEquals(500000.0, principal, 1.0)
        assertEquals(6333.79 * 120 - 500000, interest, 2.0)
    }

    @Test
    fun termsPageOpensFromTheConsentScreenAndTheGuestScreen() {
        val device = Device().launch().settle(3200)
        assertEquals("ConsentScreenActivity", device.activity.javaClass.simpleName)
        val consent = device.activity.findViewById<TextView>(R.id.termsAndConditionsText)
        (consent.text as Spanned).getSpans(0, consent.text.length, ClickableSpan::class.java).single().onClick(consent)
        device.settle(300)
        assertEquals("TermsAndCondition", device.activity.javaClass.simpleName)
        assertEquals("Terms and conditions", (device.activity as BaseActivity).toolbar.title)
        val url = shadowOf(device.activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.endsWith("terms-and-conditions.html"))
        device.back()
        device.click("agreeButton")
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
        device.click("txtTermsAndConditions")
        assertEquals("TermsAndCondition", device.activity.javaClass.simpleName)
        device.back()
        assertEquals("NewUserActivity", device.activity.javaClass.simpleName)
    }

    @Test
    fun guestWritesToUsFromTheContactScreen() {
        val device = guestScreen().grid("Contact us")
        assertTrue(device.activity is ContactUsActivity)
        assertEquals("Contact Us", (device.activity as ContactUsActivity).toolbar.title)
        device.click("img_write_us")
        assertTrue(device.activity is WriteUsActivity)
        device.find<android.widget.Spinner>("spnWriteUsProduct").setSelection(2)
        device.type("txtWriteUsFirstName", "Ravi").type("txtWriteUsLastName", "Kumar").type("txtWriteUsPinCode", "400069")
            .type("txtWriteUsMobile", "9988776655").type("txtWriteUsEmail", "ravi@example").type("txtWriteUsComment", "Please call me about a home loan.")
        device.click("btnWriteUsSend")
        assertEquals("Please enter a valid e-mail address", device.toast())
        device.type("txtWriteUsEmail", "ravi@example.com").click("btnWriteUsSend")
        device.untilText("Thank you for writing to us. Your reference number is ${HfcContentArea.messages.last().reference}.")
        assertEquals("Home loan", HfcContentArea.messages.last().fields["loanproduct"])
        device.click("\"OK\"")
        assertTrue(device.activity is ContactUsActivity)
    }

    @Test
    fun branchLocatorListsTheBranchesBySearchAndLoanType() {
        val device = guestScreen().grid("Locate us")
        assertTrue(device.activity is BranchLocatorActivity)
        val list = device.find<ListView>("list_view_branch")
        // the branches shipped with the app: all of them for an empty search
        assertEquals(3, list.adapter.count)
        device.click("btn_clear_list").type("auto_complete_list_search", "KARNATAKA")
        device.find<android.widget.Spinner>("spinner_loan_type").setSelection(3)
        device.settle(100)
        assertEquals("No SME loan Branches Found", device.toast())
        device.find<android.widget.Spinner>("spinner_loan_type").setSelection(1)
        device.settle(100)
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Koramangala", row.findViewById<TextView>(R.id.txtBranchName).text.toString())
        assertEquals("Deals in : GOLD LOAN,HOME LOAN", row.findViewById<TextView>(R.id.txtLoanType).text.toString())
    }

    @Test
    fun guestAppliesForALoanWithAnOtpConfirmedMobile() {
        val device = guestScreen().grid("Apply now")
        assertTrue(device.activity is LeadSignUpActivity)
        device.type("txtFirstName", "Kiran").type("txtLastName", "Desai").type("txtPinCode", "411005")
        device.find<android.widget.Spinner>("spinnerLoanType").setSelection(2)
        device.type("txtMobNumber", "9811122233")
        device.click("\"Yes\"").until { Servers.server.outbox.lastOrNull()?.to == "9811122233" }
        assertEquals("An OTP has been sent to your mobile number", device.toast())
        val otp = Regex("\\d{4}").find(Servers.server.outbox.last().text)!!.value
        device.type("txtOtpMobNumber", otp).untilText("Verified")
        assertTrue(HfcContentArea.verifiedLeadMobiles.contains("9811122233"))
        device.click("btnApply").until { device.activity is NewUserActivity }
        assertEquals("Thank you! We will call you shortly.", device.toast())
        val lead = ZohoArea.leads.last().fields
        assertEquals(listOf("Kiran", "Desai", "9811122233", "411005", "Home Loan", "Guest"),
            listOf("FirstName", "LastName", "Mobile", "ZipCode", "LeadProduct", "Campaign").map { lead[it] })
    }
}
