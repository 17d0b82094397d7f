package com.valteto.mobile.hfc.fragments

import android.widget.Spinner
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.activities.HomeActivity
import com.valteto.mobile.hfc.activities.MenuScreensTest.Companion.menu
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signedUp
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ZohoArea

/** Raise a request (drawer 9): the Zoho categories of the chosen loan account, then a ticket or a CRM case. */
@RunWith(RobolectricTestRunner::class)
class RaiseRequestTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        fun Device.select(id: String, text: String): Device {
            val spinner = find<Spinner>(id)
            spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == text })
            return settle(100)
        }

        /** the request screen with the categories of the account at [position] loaded */
        fun requestScreen(position: Int): Device {
            val device = signedUp()
            (device.activity as HomeActivity).setSelectedProspectPosition(position)
            device.menu(9)
            return device.until { (device.find<Spinner>("spnCategory").adapter?.count ?: 0) > 1 }.settle(300)
        }
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun customerRaisesACaseForAnAccountInTheCrm() {
        val device = requestScreen(1)
        val before = ZohoArea.tickets.size
        device.select("spnCategory", "Payments").select("spnSubCategory", "Auto Debit")
        device.click("btnSubmit")
        assertEquals("Please describe your request", device.find<android.widget.EditText>("txtQuery").error?.toString())
        device.type("txtQuery", "My auto debit was not set up.").click("btnSubmit")
        device.until { ZohoArea.tickets.size > before }
        val case = ZohoArea.tickets.last()
        device.untilText("Your request has been raised. Your ticket number is ${case.number}.")
        assertEquals(listOf("Case", "PR500102", "ZC7001", "My auto debit was not set up."),
            listOf(case.kind, case.account, case.contactId, case.description))
    }

    @Test
    fun hfcAccountGetsATicketAndASecondRequestWithin30SecondsIsRefused() {
        val device = requestScreen(0)
        val before = ZohoArea.tickets.size
        device.click("btnSubmit")
        assertEquals("Please select a category and a sub-category", device.toast())
        // a home loan ("HFC") gets the "Home Loans" categories
        device.select("spnCategory", "Housing Loan Account").select("spnSubCategory", "Disbursement").click("btnSubmit")
        device.until { ZohoArea.tickets.size > before }
        val ticket = ZohoArea.tickets.last()
        device.untilText("Your request has been raised. Your ticket number is ${ticket.number}.")
        assertEquals(listOf("Ticket", "PR500101", "Housing Loan Account", "Disbursement"),
            listOf(ticket.kind, ticket.account, ticket.category, ticket.subCategory))
        device.click("\"OK\"")
        device.select("spnCategory", "Credit Documents").select("spnSubCategory", "Interest Certificate").click("btnSubmit")
        assertEquals("Please wait 30 seconds before raising another request.", device.toast())
        device.settle(1000)
        assertEquals(before + 1, ZohoArea.tickets.size)
    }
}
