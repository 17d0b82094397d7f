package `in`.pelravex.personalfinancemanager.core.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.valteto.mobile.hfc.testing.Device
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.utils.formatDateTime
import `in`.pelravex.personalfinancemanager.core.utils.monthEndString
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import `in`.pelravex.personalfinancemanager.core.utils.monthStartMillis
import `in`.pelravex.personalfinancemanager.core.utils.monthStartString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PfmMessagingServiceTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    @Before fun fresh() = PfmTesting.freshInstall()

    private fun spend(id: String, amount: Double, minute: Int, category: String, consider: Boolean = true) = Spend().apply {
        this.id = id; this.amount = amount; type = "debit"; this.category = category; this.consider = consider
        time = formatDateTime(monthStartMillis(0) + minute * 60_000L)
    }

    /** FCM hands a message to the service on a worker thread of its own */
    private fun deliver(service: PfmMessagingService, data: Map<String, String>) {
        val fcm = Thread { service.onMessageReceived(RemoteMessage(android.os.Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })) }.apply { start() }
        Device().until { !fcm.isAlive }
    }

    private fun text(id: Int): String? = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .getNotification(id)?.extras?.getString(Notification.EXTRA_TEXT)

    @Test
    fun notificationsAreBuiltFromTheDatabaseAndRecorded() {
        AppServices.settingsDao!!.insertSpends(listOf(spend("a", 450.0, 1, "Food"), spend("b", 820.0, 2, "Other"),
            spend("c", 275.0, 3, "Other"), spend("d", 5000.0, 4, "Other", consider = false)))
        runBlocking { AppServices.databaseDao!!.insertAll(listOf(BudgetEntity().apply { month = monthName(0); amount = 2000 })) }
        val service = Robolectric.buildService(PfmMessagingService::class.java).create().get()

        deliver(service, mapOf("type" to "fcm-type-weekly-spends", "title" to "Your week", "notification_id" to "n-1",
            "start" to monthStartString(0), "end" to monthEndString(0), "display_text" to "You spent {amount}"))
        assertEquals("You spent ₹1,545.00", text(101))
        deliver(service, mapOf("type" to "fcm-type-categorize", "title" to "Sort your spends",
            "params" to "{\"month_position\":\"0\"}", "display_text" to "{count} spends to sort"))
        assertEquals("2 spends to sort", text(104))
        // the month's spend against the month's budget: 1545 of 2000
        deliver(service, mapOf("type" to "fcm-type-budget-spend-percent", "title" to "Budget",
            "params" to "{\"month_position\":\"0\",\"min_percentage\":\"50\"}", "display_text" to "{percent}% of your budget used"))
        assertEquals("77% of your budget used", text(105))

        assertEquals(listOf("fcm-type-weekly-spends", "fcm-type-categorize", "fcm-type-budget-spend-percent"),
            PfmTesting.state.notifications.map { it["notification_type"].asString })
    }
}
