package `in`.pelravex.personalfinancemanager.core.ui.budget

import android.app.Application
import android.widget.EditText
import `in`.pelravex.personalfinancemanager.PfmTesting
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1800dp")
class CreateBudgetTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun budgetIsSetOnTheServerAndShownOnHome() {
        val device = PfmTesting.openHome()
        device.click("\"Set budget\"").settle(500)
        // the slider fills in a suggestion first
        device.find<EditText>("budgetAmountTextEditText").setText("")
        device.type("budgetAmountTextEditText", "25000").click("saveBudgetSpend")
        device.untilText("₹25,000")
        device.until { PfmTesting.state.users.values.single().budgets[monthName(0)] != null }
        assertEquals(25000L, PfmTesting.state.users.values.single().budgets[monthName(0)]!!["amount"].asLong)
    }
}
