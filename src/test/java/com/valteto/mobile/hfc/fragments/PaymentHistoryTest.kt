package com.valteto.mobile.hfc.fragments

import android.widget.TextView
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.activities.BaseActivity
import com.valteto.mobile.hfc.fragments.MakePaymentTest.Companion.paymentScreen
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.HfcPaymentsArea

/** Payment history from the payment screen's toolbar: the list, and a payment's receipt with its amount in words. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentHistoryTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun historyListsThePaymentsAndARowOpensItsReceipt() {
        val device = paymentScreen().click("home_notification")
        assertTrue(BaseActivity.getCurrentFragment() is PaymentHistoryFragment)
        device.untilText("₹ 8,123.00")
        assertTrue(device.findText("₹ 21,209.00") != null)
        device.click("\"₹ 21,209.00\"")
        assertEquals("Twenty One Thousand Two Hundred Nine Rupees", device.find<TextView>("txt_inword").text.toString())
        assertEquals("PR500101", device.find<TextView>("hfc_remi").text.toString())
        // the newest payment of that amount: the seeded one, or one that an earlier test class made (the stand-in lives on)
        val receipt = HfcPaymentsArea.payments.last { it.prospect == "PR500101" && it.amount == 21209.0 }.txn
        assertEquals(receipt, device.find<TextView>("sb_total").text.toString())
    }
}
