package `in`.pelravex.lending.onboarding.notification

import android.app.PendingIntent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import `in`.pelravex.lending.core.utils.Actions

/**
 * The app's push message service for the lending journey: every message goes to
 * [PelraVexLendingMessagingService], whose notification opens the journey (or the repayment
 * screen for a repayment message).
 */
class PelraVexLendingFirebaseService : FirebaseMessagingService(), PelraVexLendingMessagingImpl {

    override fun onMessageReceived(message: RemoteMessage) {
        PelraVexLendingMessagingService.initLendingMessagingService(this)
        PelraVexLendingMessagingService.buildLendingNotification(this, message)
    }

    override fun getLendingIntent(): PendingIntent =
        PendingIntent.getActivity(this, 0, Actions.openOnBoardingIntent(this), PendingIntent.FLAG_IMMUTABLE)

    override fun getRepayLendingIntent(): PendingIntent =
        PendingIntent.getActivity(this, 1, Actions.openPaymentIntent(this), PendingIntent.FLAG_IMMUTABLE)
}
