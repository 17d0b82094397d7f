package `in`.pelravex.lending.onboarding.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import `in`.pelravex.lending.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LendingMessagingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun workManager() {
        // as WorkManager's start-up provider does in the app (it does not run under Robolectric)
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PelraVexLendingFirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aMessageShowsANotificationThatOpensTheJourney() {
        push("title" to "Your loan is ready", "display_text" to "Sign your agreement to get the money")
        val n = notifications.single()
        assertEquals("Your loan is ready", n.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Sign your agreement to get the money", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

        push("title" to "EMI due", "display_text" to "Pay by the 5th", "type" to "fcm-type-repayment")
        assertEquals("in.pelravex.lending.payment.PelraVexCashFreeActivity",
            shadowOf(notifications.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "EMI due" }.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aRiskManagerMessageShowsNoLendingNotification() {
        push("forwardToPelraVexSDK" to "sync")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theOtpReceiverHandsTheCodeOn() {
        var otp: String? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { otp = intent.getStringExtra("bundle-extra-otp-message") }
        }, IntentFilter("intent-action-otp-received"))
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).apply {
            putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Acme Credit verification code is 482913\n+ZYEPSbr2AB")
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("482913", otp)
    }
}
