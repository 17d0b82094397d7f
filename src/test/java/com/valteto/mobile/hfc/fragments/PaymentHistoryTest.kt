package com.valteto.mobile.hfc.fragments

import android.view.View
import android.widget.TextView
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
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
        device.untilText("₹ 21,209.00")
        // each row names the product of its business code (HFC, PPL)
        fun label(amount: String) = (device.findText(amount)!!.parent as View).findViewById<TextView>(R.id.payment_row_business).text.toString()
        assertEquals("Home Loan" to "Personal Loan", label("₹ 21,209.00") to label("₹ 8,123.00"))
        // the older payment's receipt (the stand-in server outlives the test class that pays the newer loan's dues)
        device.click("\"₹ 8,123.00\"")
        assertEquals("Eight Thousand One Hundred Twenty Three Rupees", device.find<TextView>("txt_inword").text.toString())
        assertEquals("PR500102", device.find<TextView>("hfc_remi").text.toString())
        assertEquals("BD10000187", device.find<TextView>("sb_total").text.toString())
    }
}
