package `in`.pelravex.lending.onboarding.notification

import android.app.PendingIntent

/**
 * What a lending notification opens when tapped: the journey, or the repayment screen.
 */
interface PelraVexLendingMessagingImpl {
    fun getLendingIntent(): PendingIntent

    fun getRepayLendingIntent(): PendingIntent
}
