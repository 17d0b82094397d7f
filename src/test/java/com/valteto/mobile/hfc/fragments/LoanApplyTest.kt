package com.valteto.mobile.hfc.fragments

import android.Manifest
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.activities.ConsentScreenActivity
import com.valteto.mobile.hfc.activities.HomeActivity
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.Servers
import com.valteto.mobile.hfc.testing.Work
import stub.server.ZohoArea
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.lending.onboarding.LendingTestSupport
import `in`.pelravex.lending.onboarding.OnBoardingActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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

/** The account summary's apply path for the personal loan, and the lending journey it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LoanApplyTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    /** the card's apply button of the loan named [business] */
    private fun Device.applyOn(business: String) {
        var card = checkNotNull(findText(business)) { dump() }
        while ((card.parent as android.view.View).id != com.valteto.mobile.hfc.R.id.summaryRecyclerView) card = card.parent as android.view.View
        card.findViewById<android.view.View>(com.valteto.mobile.hfc.R.id.topup).performClick()
        settle(300)
    }

    @Test
    fun applyingForThePersonalLoanAsksForTheSmsConsentFirst() {
        val device = HomeSession.launch().untilText("Personal Loan")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_SMS)
        device.applyOn("Personal Loan")
        device.untilText("Apply for Personal Loan?").click("\"Apply\"")
        device.until { device.activity is ConsentScreenActivity }
        assertTrue(device.activity.intent.getBooleanExtra("isFromAccountSummary", false))
    }

    /** the requests that [fm] started for its fragments and still waits the result of: (fragment, code) */
    private fun launched(fm: FragmentManager): List<Pair<String, Int>> {
        val queue = FragmentManager::class.java.getDeclaredField("mLaunchedFragments").apply { isAccessible = true }.get(fm) as java.util.Collection<*>
        return queue.map { info ->
            fun field(name: String) = info!!.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(info)
            field("mWho") as String to field("mRequestCode") as Int
        }
    }

    private val Fragment.who: String get() = Fragment::class.java.getDeclaredField("mWho").apply { isAccessible = true }.get(this) as String

    @Test
    fun applyingForThePersonalLoanSavesTheLeadAndOpensTheLendingJourney() {
        val device = HomeSession.launch().untilText("Personal Loan")
        val app = RuntimeEnvironment.getApplication()
        // the manifest's providers (the SDKs' context, WorkManager for the risk manager's sync) do not run under Robolectric
        CommonInitProvider.initLibrary(app)
        Work.start(app)
        LendingTestSupport.forgetComponents()
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        val leads = ZohoArea.leads.size
        device.applyOn("Personal Loan")
        device.untilText("Apply for Personal Loan?").click("\"Apply\"")
        // the journey's first screen: without the location and phone permissions, the permission list
        device.until { device.activity is OnBoardingActivity }.untilText("We need a few permissions")
        val lead = ZohoArea.leads.drop(leads).single().fields
        assertEquals(listOf("Digital Finance", "Personal Loan", "9876543210"), listOf(lead["LeadProduct"], lead["LeadSubProduct"], lead["Mobile"]))

        // the summary asked for the journey's result (101), and gets it (100, MW500 on back)
        val home = device.activities.first { it is HomeActivity } as HomeActivity
        val summary = home.supportFragmentManager.findFragmentByTag("HomeActivity") as AccountSummaryFragment
        assertEquals(listOf(summary.who to 101), launched(home.supportFragmentManager))
        device.back().until { device.activities.none { it is OnBoardingActivity } }
        assertEquals(emptyList<Pair<String, Int>>(), launched(home.supportFragmentManager))
    }
}
