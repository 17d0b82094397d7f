package com.valteto.mobile.hfc.fragments

import android.widget.Spinner
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.testing.HomeSession
import com.valteto.mobile.hfc.testing.HomeSession.home
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loan picked on one screen is the one the next screen starts on (kept as HomeActivity's userType). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class LoanChoiceTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()
    }

    @After fun forget() = AppState.forgetProcess()

    @Test
    fun theStatementsLoanIsTheAmortizationsAndTheBorrowerCopyKeepsItsOnlyLoan() {
        val device = HomeSession.launch(menu = 4)
        device.until { device.home.findViewById<Spinner>(R.id.ad_account_spinner).count == 3 }
        device.home.findViewById<Spinner>(R.id.ad_account_spinner).setSelection(1)
        device.settle(300)

        device.home.navigateToMenu(8, null)
        device.untilText("PR500102 - Personal Loan")
        assertEquals(1, device.home.findViewById<Spinner>(R.id.prospect_spinner).selectedItemPosition)

        device.home.navigateToMenu(19, null)
        device.untilText("PR500103 - Gold Loan")
        assertEquals(0, device.home.findViewById<Spinner>(R.id.prospect_spinner).selectedItemPosition)
    }
}
