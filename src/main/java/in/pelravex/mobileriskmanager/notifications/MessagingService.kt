package `in`.pelravex.mobileriskmanager.notifications

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import `in`.pelravex.mobileriskmanager.sync.RiskSyncWorker

/**
 * The risk SDK's push messages: a message meant for it asks for a sync of the device's risk data
 * now.
 */
class MessagingService : FirebaseMessagingService() {

    fun attachContext(context: Context) {
        attachBaseContext(context)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (forwardToPelraVexSDK(message.data)) {
            WorkManager.getInstance(applicationContext ?: baseContext)
                .enqueue(OneTimeWorkRequest.Builder(RiskSyncWorker::class.java).build())
        }
    }

    companion object {
        /** Only the key's presence counts. */
        @JvmStatic
        fun forwardToPelraVexSDK(data: Map<String, String>): Boolean = data.containsKey("forwardToPelraVexSDK")
    }
}
