package com.valteto.mobile.hfc.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.ListView
import android.widget.Spinner
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.BaseActivity
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity
import com.valteto.mobile.hfc.activities.HomeActivity
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.pin
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signUpTillMpin
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signedUp
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Gateway
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import stub.server.HfcAccountsArea
import stub.server.HfcPaymentsArea
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.time.LocalDate
import java.time.YearMonth

/** Gold-loan renewal: the gold loans, pay the dues through the gateway, a bank account, the amount and its charges, OTP, the new loan and its agreement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TopUpLoanTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        /** signed up, then the gold loans as the account summary opens them: the "View details" link that the adapter shows on the personal-loan card (onDetailsClick) */
        fun goldLoans(): Device {
            val device = signedUp()
            device.untilText("View details").click("\"View details\"")
            return device.settle(100).untilText("PR500103")
        }

        fun clickLink(view: TextView) = (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(view) }

        fun lastOtp(): String = Regex("\\b(\\d{4})\\b").find(Servers.server.outbox.last().text)!!.groupValues[1]
    }

    @After fun forget() { HfcPaymentsArea.gatewayPays = false; HfcAccountsArea.reset(); AppState.forgetProcess() }

    @Test
    fun goldLoanIsRenewedAfterItsDuesArePaid() {
        // the loan account of PR500103 in its last month, last month's instalment missed
        HfcAccountsArea.loans.replaceAll { l -> if (l.prospect != "PR500103") l else HfcAccountsArea.Loan(l.ucid, l.prospect, l.code,
            l.amount, l.rate, l.tenure, LocalDate.now().minusMonths(11), setOf(YearMonth.now().minusMonths(1)), l.hidden, l.preEmi, l.gold) }
        val device = goldLoans()
        // the missed instalment (13,187) with its late (500) and bounce (590) charges is due
        assertEquals("14277", device.find<TextView>("gold_dues").text.toString())
        device.click("\"Renew Loan\"").click("renew_loan")
        assertTrue(BaseActivity.getCurrentFragment() is TopupLoanFragment)

        // the gateway answers "not paid": the renewal stops there, and the user tries again
        device.click("btn_make_payment_back").click("btnOKLocal")
        Gateway.pay(device.activity as BilldeskPaymentActivity)
        device.settle(300).click("fab")
        assertTrue(HfcPaymentsArea.payments.none { it.prospect == "PR500103" && it.sinceSeed })
        HfcPaymentsArea.gatewayPays = true
        clickLink(device.find("txt_paymentFailed_AddAcc"))
        device.settle(300).click("btnOKLocal")
        Gateway.pay(device.activity as BilldeskPaymentActivity)
        device.settle(300).click("fab")
        device.click("btn_addBank").until { device.find<RecyclerView>("rv_bankList").childCount == 1 }
        device.click("\"001234567890\"").click("btn_add_bank_topUP")

        device.type("et_requiredAmt", "50000").click("btn_eligibleCal_amt").until { device.view("btn_proceedForTopup").isEnabled }
        // fee 500 with 90 GST, franking 100 with 18 GST
        assertEquals("49,292.00", device.find<TextView>("final_disburseAmt").text.toString())
        device.click("btn_proceedForTopup").untilText("Gold Smart 12")
        device.click("btn_gen_otp").until { device.view("et_goldLoan_verify_otp").isShown }
        device.type("et_goldLoan_verify_otp", lastOtp()).click("btn_verif_OTP")
        device.until { device.find<TextView>("txt_statusText").text.startsWith("Dear Customer") }
        val topUp = HfcPaymentsArea.topUps.single()
        assertEquals("Dear Customer you have successfully taken Renewal on your Loan Account ${topUp.loanNo}",
            device.find<TextView>("txt_statusText").text.toString())
        device.until { HfcPaymentsArea.mails.any { it.first == topUp.loanNo && it.second == "asha.rao@example.com" } }

        // the agreement, downloaded to the storage that the user allowed
        val storage = Environment.getExternalStorageDirectory()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickLink(device.find("et_downloadCopy"))
        val copy = File(storage, "${topUp.loanNo}_Borrow_Copy.pdf")
        device.until { copy.exists() && copy.length() > 0 }
        assertEquals("%PDF", copy.readBytes().copyOf(4).toString(Charsets.US_ASCII))
    }

    @Test
    fun aBankAccountIsAddedWithItsIfscChequePhotoAndOtp() {
        AppState.prefs.setConsentShown(true)
        val device = Device().launch().settle(2500).signUpTillMpin("9123456780", "02 Nov, 1985").pin("2468").pin("2468")
        device.until { device.activity is HomeActivity }
        // this customer holds no personal loan, the one card that the adapter gives the "View details" link
        (device.activity as HomeActivity).showFragment(GoldLoanFragment())
        // nothing is due on it: straight on to the bank accounts
        device.settle(100).untilText("PR500201").click("\"Apply Top Up\"").click("btn_noDue_addBank").settle(300)
        // no account yet: the link opens the form
        clickLink(device.find("txt_addBankAcc"))
        device.find<Spinner>("spin_accountType").setSelection(1)
        device.type("et_ifscNo", "NRMD0002040").settle(1000).click("img_search").untilText("Narmada Bank")
        device.type("et_accNumber", "50100123456789").type("et_reEnterAccNo", "50100123456789")
        // the cheque photo from the camera, which the user allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        device.click("const_uploadArea")
        val item = device.findText("Camera")!!
        (item.parent as ListView).let { it.performItemClick(item, it.indexOfChild(item), 0) }
        device.settle(300)
        val camera = device.outsideIntents.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        shadowOf(device.activity).receiveResult(camera, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)))
        device.settle(300).click("btn_sendOtp").until { device.view("et_verifyOtp").isShown }
        device.type("et_verifyOtp", lastOtp()).click("btn_sendOtp")
        device.until { device.activity.findViewById<TextView>(R.id.verify_bank_name).isShown }
        assertEquals("Narmada Bank", device.find<TextView>("verify_bank_name").text.toString())
        assertEquals("50100123456789", HfcPaymentsArea.banks.getValue("UC10002").single().accountNo)
    }

    @Test
    fun aShortEMailOfTheLoanIsShownMasked() {
        // UC10002's loan has no e-mail on the server: his first top-up's welcome mail gives it one, which his next top-up shows
        HfcPaymentsArea.banks["UC10002"] = CopyOnWriteArrayList(HfcPaymentsArea.banks.getValue("UC10001"))
        try {
            AppState.prefs.setConsentShown(true)
            val device = Device().launch().settle(2500).signUpTillMpin("9123456780", "02 Nov, 1985").pin("2468").pin("2468")
            device.until { device.activity is HomeActivity }
            fun loanDetails() {
                (device.activity as HomeActivity).showFragment(GoldLoanFragment())
                device.settle(100).untilText("PR500201").click("\"Apply Top Up\"").click("btn_noDue_addBank")
                device.until { device.find<RecyclerView>("rv_bankList").childCount == 1 }
                device.click("\"001234567890\"").click("btn_add_bank_topUP")
                device.type("et_requiredAmt", "10000").click("btn_eligibleCal_amt").until { device.view("btn_proceedForTopup").isEnabled }
                device.click("btn_proceedForTopup").untilText("Gold Smart 12")
            }
            loanDetails()
            device.type("et_email", "ab@example.com").click("btn_gen_otp").until { device.view("et_goldLoan_verify_otp").isShown }
            device.type("et_goldLoan_verify_otp", lastOtp()).click("btn_verif_OTP")
            device.until { HfcPaymentsArea.mails.any { it.second == "ab@example.com" } }
            loanDetails()
            assertEquals("a*@example.com", device.find<TextView>("email").text.toString())
        } finally {
            HfcPaymentsArea.banks.remove("UC10002")
            HfcPaymentsArea.topUps.removeIf { it.ucid == "UC10002" }
            HfcPaymentsArea.mails.removeIf { it.second == "ab@example.com" }
        }
    }
}
