package pfm.sdk.app.base.sync

import app.network.api.NotificationRequest
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.sydalor.BaseResponse2

/**
 * Tells the server that a notification was shown (notifications/record), in [scope].
 */
class ServerSyncClient(private val scope: CoroutineScope) {

    /**
     * Waits for the answer; a failed call gives null.
     */
    suspend fun sendNotification(title: String?, type: String?, notificationId: String?): BaseResponse2? =
        scope.async {
            try {
                RetrofitProvider.serviceNine?.shown(
                    notification = NotificationRequest(body = title, type = type, id = notificationId)
                )
            } catch (e: Exception) {
                null
            }
        }.await()
}
