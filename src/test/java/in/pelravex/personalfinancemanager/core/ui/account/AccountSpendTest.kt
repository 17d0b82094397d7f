package `in`.pelravex.personalfinancemanager.core.ui.account

import android.app.Application
import `in`.pelravex.personalfinancemanager.PfmTesting
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1800dp")
class AccountSpendTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun accountListOpensTheAccountsSpendsAndDialsItsBank() {
        // the device has a dialer
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val device = PfmTesting.openHome()
        device.click("accountViewAllButton").untilText("Credit-card (1)")
        device.click("\"Axis Bank - XX4821\"")
        PfmTesting.endEnterTransition(device)
        device.untilText("Metro Rail")
        assertNull(device.findText("Trendz Store"))
        assertEquals("₹52,340", device.find<TextView>("balanceSpendTextView").text.toString())

        device.click("callImageButton").click("\"OK\"")
        // (Robolectric records an activity started from a fragment twice)
        val call = device.outsideIntents.map { it.action to it.dataString }.distinct().single()
        assertEquals(Intent.ACTION_DIAL to "tel:18004195577", call)
    }
}
