package `in`.pelravex.personalfinancemanager.core.init

import android.app.Application
import android.app.NotificationManager
import crash.handler.CrashReporter
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoInitProviderTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun startInstallsCrashHandlerChannelsDatabaseAndEncryptedClient() {
        // the provider ran when the application was created
        val channels = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            .notificationChannels.map { it.id }.sorted()
        assertEquals(listOf("Account Alerts", "Budget Alerts", "Category Alerts", "Default Alerts", "Weekly Alerts"), channels)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReporter)

        // the database opens with its schema
        runBlocking { AppServices.databaseDao!!.insertAll(listOf(BudgetEntity().apply { month = "March"; amount = 9000 })) }
        assertEquals(1L, AppServices.databaseDao!!.countBudgetsByMonth("March"))

        // the token call travels encrypted both ways and carries a fresh request salt
        val token = RetrofitProvider.serviceSeven!!.getToken().execute().body()!!
        assertEquals("OK", token.status)
        assertTrue(PfmTesting.state.tokens.containsKey(token.token))
    }
}
