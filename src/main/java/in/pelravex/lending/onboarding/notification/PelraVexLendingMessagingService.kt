/*
 * Turns an incoming Firebase data message either into a local system notification or, when
 * MessagingService.forwardToPelraVexSDK accepts its data, into a call on a fresh MessagingService.
 * buildLendingNotification is the entry point: it stores the context weakly, and on the local path
 * parseDataPayload reads the payload, registers the channel on Android O and later, picks a
 * PendingIntent by the message type, and showNotification posts it. The singleton shares mContext
 * and lendingInterface across these calls. initLendingMessagingService must run before any locally
 * handled message, because getPendingIntent dereferences lendingInterface with !!.
 */
package `in`.pelravex.lending.onboarding.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage

import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.mobileriskmanager.notifications.MessagingService

import java.lang.ref.WeakReference
import java.util.Random

@Keep
object PelraVexLendingMessagingService {

    private val TAG = PelraVexLendingMessagingService::class.java.simpleName
    /**
     * Held weakly so the singleton does not keep a Context alive; the context must still be
     * reachable while a message is handled, since both notification paths read it.
     */
    private var mContext = WeakReference<Context?>(null)
    private var lendingInterface: PelraVexLendingMessagingImpl? = null
    private const val DBG = false

    /**
     * Uses a fixed channel id and replaces the channel description with each message's
     * display_text; re-creating a channel with an existing id only updates its name and
     * description.
     */
    private fun getNotificationChannel(dataMap: Map<String, String>) {
        val id = "Acme Credit"
        val name: CharSequence = "Acme Credit"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.description = dataMap["display_text"]
        val notificationManager = mContext.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Only the exact type "fcm-type-repayment" opens the repayment screen; any other value,
     * including a missing type (null), falls through to the general lending intent.
     */
    private fun getPendingIntent(type: String?): PendingIntent {
        return when (type) {
            "fcm-type-repayment" -> {
                lendingInterface!!.getRepayLendingIntent()
            }
            else -> {
                lendingInterface!!.getLendingIntent()
            }
        }
    }

    private fun parseDataPayload(dataMap: Map<String, String>) {
        val notificationId = dataMap["notification_id"]
        val title = dataMap["title"]
        val displayText = dataMap["display_text"]
        val type = dataMap["type"]
        val loanType = dataMap["loan_type"]
        // NotificationChannel exists only from API 26, so older devices post without registering a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationChannel(dataMap)
        }
        showNotification(title, displayText, getPendingIntent(type))
    }

    /**
     * The builder's channel id must match the id created in getNotificationChannel, or posts on
     * API 26 and later go to an unregistered channel.
     */
    private fun showNotification(title: String?, text: String?, pendingIntent: PendingIntent) {
        val m = NotificationCompat.Builder(
            mContext.get()!!, "Acme Credit"
        )
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSmallIcon(AppDrawable.notificationIcon)
            .setColor(Color.parseColor("#00B87C"))
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(0)
            .build()
        // A random id per notification keeps a new message from replacing an earlier one still in
        // the shade.
        NotificationManagerCompat.from(mContext.get()!!)
            .notify(Random().nextInt(), m)
    }

    /**
     * Each forwarded message gets a new MessagingService, and attachContext is called before
     * onMessageReceived so the service has a context when it handles the data.
     */
    fun buildLendingNotification(context: Context, remoteMessage: RemoteMessage) {
        mContext = WeakReference(context)
        return if (MessagingService.forwardToPelraVexSDK(remoteMessage.data)) {
            val messagingService = MessagingService()
            messagingService.attachContext(context)
            messagingService.onMessageReceived(remoteMessage)
        } else {
            val dataMap = remoteMessage.data
            parseDataPayload(dataMap)
        }
    }

    /**
     * True when the payload carries the forwardToLendingSDK key, even without the SDK's own
     * marker; buildLendingNotification does not call this and checks
     * MessagingService.forwardToPelraVexSDK directly.
     */
    fun forwardToPelraVexLendingSDK(data: Map<String, String>): Boolean {
        return data.containsKey("forwardToLendingSDK") ||
                MessagingService.forwardToPelraVexSDK(data)
    }

    fun initLendingMessagingService(impl: PelraVexLendingMessagingImpl) {
        this.lendingInterface = impl
    }

}
