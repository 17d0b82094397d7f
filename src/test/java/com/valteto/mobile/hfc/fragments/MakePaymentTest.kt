package com.valteto.mobile.hfc.fragments

import android.widget.Spinner
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.BaseActivity
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity
import com.valteto.mobile.hfc.activities.HomeActivity
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signedUp
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Gateway
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.HfcPaymentsArea

/** Make a payment: a loan's dues, Pay Now, the gateway's page and its answer, back to home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
// the class shares one server: the refusal runs before the payment that clears the dues
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MakePaymentTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        fun Device.openDrawer(): Device {
            activity.findViewById<DrawerLayout>(R.id.drawer_lay).openDrawer(GravityCompat.START, false)
            return settle(100)
        }

        /** signed up, then Payments > Make payment in the drawer */
        fun paymentScreen(): Device {
            val device = signedUp().openDrawer().click("\"Payments\"").click("\"Make payment\"")
            return device.until { device.findText("Next due date") != null && device.find<android.widget.TextView>("txt_total").text.isNotEmpty() }
        }
    }

    // the server is shared with the later test classes (the payment history's): the payment made here leaves with the test
    @After fun forget() { HfcPaymentsArea.gatewayPays = false; HfcPaymentsArea.payments.removeIf { it.sinceSeed }; AppState.forgetProcess() }

    @Test
    fun duesArePaidThroughTheGatewayAndTheAppGoesBackHome() {
        val device = paymentScreen()
        assertTrue(BaseActivity.getCurrentFragment() is AccountPayableFragment)
        // the first loan, a home loan: its EMI, nothing overdue
        assertEquals("₹ 21,209.00", device.find<android.widget.TextView>("txt_emi").text.toString())
        assertEquals("21,209.00", device.find<android.widget.EditText>("txt_total_payable").text.toString())

        HfcPaymentsArea.gatewayPays = true
        device.click("btn_pay_now").click("btn_proceed")
        val gateway = device.activity as BilldeskPaymentActivity
        assertTrue(Gateway.page(gateway).contains("₹ 21209.00"))
        assertTrue(Gateway.pay(gateway).contains(">SUCCESS<"))
        device.settle(300).click("fab")
        assertTrue(device.activity is HomeActivity)
        assertEquals(21209.0, HfcPaymentsArea.payments.last { it.prospect == "PR500101" }.amount, 0.0)
    }

    @Test
    fun anAmountAboveTheDuesIsRefusedBeforeTheGateway() {
        val device = paymentScreen()
        val amount = device.find<android.widget.EditText>("txt_total_payable")
        amount.setText("21,210.00")
        device.click("btn_pay_now")
        assertEquals("Enter an amount of at most ₹ 21,209.00", amount.error.toString())
        assertTrue(device.activity is HomeActivity)
    }

    @Test
    fun anAmountThatIsNoNumberIsRefusedBeforeTheGateway() {
        val device = paymentScreen().type("txt_total_payable", ".").click("btn_pay_now")
        assertEquals("Enter the amount", device.find<android.widget.EditText>("txt_total_payable").error.toString())
        assertTrue(device.activity is HomeActivity)
    }
}
