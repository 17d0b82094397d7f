package com.valteto.mobile.hfc.activities

import android.content.ContentValues
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.HomeSession.home
import com.valteto.mobile.hfc.testing.Servers
import com.valteto.mobile.hfc.utils.NBFCDatabaseHelper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import stub.server.HfcPaymentsArea
import upisdk.UpiSdkActivity

/**
 * UPI from the home screen ("upi_mgmt", menu 10): the UPI screen behind the mPIN, registration of
 * a virtual address, its UPI PIN, the stored UPI payments with their status (and the adjustment of
 * a paid one against its loan), a dispute. The bank's UPI SDK is its stand-in: a payment is not
 * paid unless the test puts it in UpiSdkActivity.PAID.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpiTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        private val payPad = listOf("btnZero", "btnOne", "btnTwo", "btnThree", "btnFour", "btnFive", "btnSix", "btnSeven", "btnEight", "btnNine")
        private val statusPad = listOf("mBtn_Zero", "mBtn_One", "mBtn_Two", "mBtn_Three", "mBtn_Four", "mBtn_Five", "mBtn_Six", "mBtn_Seven", "mBtn_Eight", "mBtn_Nine")

        fun Device.mpin(keys: List<String>, digits: String = "1357"): Device = apply { digits.forEach { click(keys[it - '0']) } }

        /** signed in, the UPI screen from home, opened with the mPIN */
        fun upiScreen(): Device {
            val device = HomeSession.launch()
            device.home.navigateToScreen("upi_mgmt")
            device.settle(300).until { device.activity is UPIPaymentActivity }
            device.mpin(payPad).until { device.activity.findViewById<android.view.View>(R.id.layout_session).visibility == android.view.View.GONE }
            return device
        }

        fun Device.menu(item: Int): Device {
            activity.onOptionsItemSelected(RoboMenuItem(item))
            return settle(300)
        }

        fun Device.text(id: String): String = find<TextView>(id).text.toString()

        fun Device.shown(id: Int): Boolean = activity.findViewById<android.view.View>(id).isShown

        /** UPI payments the app stored: (merchant txn id, amount, status) */
        fun storedPayments(vararg rows: Triple<String, String, String>) {
            val db = NBFCDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
            rows.forEach { (txn, amount, status) ->
                db.insert("TB_UPI_PAYMENT", null, ContentValues().apply {
                    put("ybl_txn_id", "YBL$txn"); put("merchant_txn_id", txn); put("txn_amount", amount)
                    put("txn_date", "02/12/2026"); put("txn_status", status); put("txn_status_description", "Collect request $status")
                    put("npci_txn_id", "")
                })
            }
        }

        /** the bank reports [txn] paid by the customer towards loan account PR500101 (add1, add2) */
        fun bankPaid(txn: String, amount: String, npci: String) {
            UpiSdkActivity.PAID[txn] = bundleOf("amount" to amount, "txnAuthDate" to "02/12/2026 10:15", "payerVA" to "asha@bank",
                "npciTxnId" to npci, "approvalNo" to "A1", "add1" to "PR500101", "add2" to "HFC")
        }

        fun Device.tapRow(list: String, position: Int): Device {
            val lv = find<ListView>(list)
            lv.performItemClick(lv.adapter.getView(position, null, lv), position, lv.adapter.getItemId(position))
            return settle(300)
        }
    }

    // the server is shared with the later test classes: the UPI payments taken here leave with the test
    @After fun forget() { UpiSdkActivity.PAID.clear(); HfcPaymentsArea.payments.removeIf { it.mode == "UPI" }; AppState.forgetProcess() }

    @Test
    fun registeringGivesAVirtualAddressThatTheUpiScreenShows() {
        val device = upiScreen()
        assertEquals("No virtual address registered", device.text("textViewCustRef"))
        device.menu(R.id.upi_register).until { device.activity is UPIRegisterActivity }
        val vpa = AppState.prefs.virtualAddress
        assertTrue(vpa, Regex("upi\\d{8}@valteto").matches(vpa))
        assertEquals("Virtual address $vpa registered", device.text("txtEmpty"))
        device.back().until { device.activity is HomeActivity }
        device.home.navigateToScreen("upi_mgmt")
        device.settle(300).mpin(payPad).settle(300)
        assertEquals(vpa, device.text("textViewCustRef"))
    }

    @Test
    fun theUpiPinIsSetOnlyForTheRegisteredAddress() {
        val device = upiScreen()
        device.click("txtResetMPin").until { device.activity is UPISetMPinActivity }
        assertEquals("Set UPI PIN", device.activity.title.toString())
        assertEquals("Virtual address not registered", device.text("txt_empty"))
        assertFalse(device.shown(R.id.txt_incorrect_pin))
        device.back().until { device.activity is HomeActivity }
        device.home.navigateToScreen("upi_mgmt")
        device.settle(300).mpin(payPad).menu(R.id.upi_register).back().until { device.activity is HomeActivity }
        device.home.navigateToScreen("upi_mgmt")
        device.settle(300).mpin(payPad).click("txtResetMPin").until { device.activity is UPISetMPinActivity }
        assertEquals("UPI PIN set for ${AppState.prefs.virtualAddress}", device.text("txt_empty"))
    }

    @Test
    fun theStoredPaymentsShowTheirStatusAndAnUnpaidOneStaysUnpaid() {
        storedPayments(Triple("MT1001", "5000.00", "PENDING"), Triple("MT1002", "1200.00", "SUCCESS"))
        val device = upiScreen()
        assertEquals("SUCCESS Collect request SUCCESS", device.text("labelPaymentStatus"))
        device.menu(R.id.upi_status).until { device.activity is UPIStatusActivity }
        assertEquals((0..9).map { "$it" }, statusPad.map { device.text(it) })
        device.mpin(statusPad)
        val list = device.find<ListView>("upi_payment_list")
        assertEquals(2, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("5000.00  02/12/2026", row.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("PENDING Collect request PENDING", row.findViewById<TextView>(android.R.id.text2).text.toString())
        // the bank has no payment for it: the stand-in SDK answers not paid, and nothing is adjusted
        val before = HfcPaymentsArea.payments.size
        device.tapRow("upi_payment_list", 0).untilText("Payment of ₹0.0 was failure")
        assertEquals(before, HfcPaymentsArea.payments.size)
    }

    @Test
    fun aPaidUpiPaymentIsAdjustedAgainstItsLoanOnce() {
        storedPayments(Triple("MT2001", "5000.00", "PENDING"))
        bankPaid("MT2001", "5000.00", "NPCI778899")
        val device = upiScreen().menu(R.id.upi_status)
        device.until { device.activity is UPIStatusActivity }.mpin(statusPad)
        device.tapRow("upi_payment_list", 0).untilText("₹ 5000.00 adjusted against loan account PR500101.")
        val adjusted = HfcPaymentsArea.payments.last()
        assertEquals("PR500101" to "NPCI778899", adjusted.prospect to adjusted.txn)
        assertEquals(5000.0, adjusted.amount, 0.0)
        // the same UPI transaction asked again is refused by the server (both messages closed first: a tap reaches only the top one)
        device.click("\"OK\"").click("\"OK\"").tapRow("upi_payment_list", 0).untilText("UPI transaction NPCI778899 was already adjusted.")
        assertEquals(1, HfcPaymentsArea.payments.count { it.txn == "NPCI778899" })
    }

    @Test
    fun aDisputeOnAPaidPaymentGetsAResolutionDate() {
        storedPayments(Triple("MT3001", "750.00", "SUCCESS"))
        bankPaid("MT3001", "750.00", "NPCI112233")
        val device = upiScreen().menu(R.id.upi_dispute)
        device.until { device.activity is UPIRaiseDisputeActivity }.mpin(payPad)
        assertFalse(device.shown(R.id.btnOne))
        val date = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US)
            .format(java.util.Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000))
        device.tapRow("upiPaymentListView", 0).untilText("Resolution date for your dispute  is $date")
    }

    @Test
    fun withoutStoredPaymentsTheStatusScreenSaysSo() {
        val device = upiScreen().menu(R.id.upi_status)
        device.until { device.activity is UPIStatusActivity }.mpin(statusPad)
        assertEquals("No UPI payments yet", device.text("emptyListTextView"))
    }
}
