package `in`.pelravex.personalfinancemanager.core.sms

import android.app.Application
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomingSmsReceiverTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    private fun receive(from: String, body: String): Device = Device().sms(from, body)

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
