package `in`.pelravex.personalfinancemanager.core.sms

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import com.valteto.mobile.hfc.testing.Device
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomingSmsReceiverTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }

        /** GSM 7-bit packing of plain ASCII text */
        private fun pack(text: String): ByteArray {
            val out = ByteArray((text.length * 7 + 7) / 8)
            text.forEachIndexed { i, c ->
                val bit = i * 7
                out[bit / 8] = (out[bit / 8].toInt() or (c.code shl (bit % 8)) and 0xff).toByte()
                if (bit % 8 > 1) out[bit / 8 + 1] = (out[bit / 8 + 1].toInt() or (c.code shr (8 - bit % 8))).toByte()
            }
            return out
        }

        /** an SMS-DELIVER PDU from an alphanumeric sender */
        fun deliverPdu(from: String, body: String): ByteArray =
            byteArrayOf(0x00, 0x04, ((from.length * 7 + 3) / 4).toByte(), 0xD0.toByte()) + pack(from) +
                byteArrayOf(0x00, 0x00, 0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00, body.length.toByte()) + pack(body)
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    private fun receive(from: String, body: String): Device {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(deliverPdu(from, body))).putExtra("format", "3gpp")
        )
        return Device().settle(100)
    }

    @Test
    fun bankSmsBalanceIsStoredOnItsAccount() {
        runBlocking { AppServices.dao!!.insertAll(listOf(AbcnEntity(company = "Axis Bank", senderAddressList = listOf("AXISBK")))) }
        AppServices.cacheDao!!.insertAccounts(listOf(AccountEntity().apply { accountHash = "acc-axis"; company = "Axis Bank"; type = "bank" }))
        val account = AppServices.cacheDao!!.getAccountById("acc-axis").apply { observeForever { } }

        receive("AD-AXISBK", "Avl bal in A/c XX4821 is Rs. 48,250.75 as on 17-Dec").until { account.value?.latestBalance != null }
        assertEquals(48250.75, account.value!!.latestBalance!!, 0.0)
        // the amount may also come before "bal"; an eight-letter sender drops its two-letter prefix
        receive("ADAXISBK", "INR 1,02,000 is the avl bal in your account").until { account.value?.latestBalance != 48250.75 }
        assertEquals(102000.0, account.value!!.latestBalance!!, 0.0)
    }
}
